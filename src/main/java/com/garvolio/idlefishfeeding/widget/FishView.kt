/*
 * Shows one fish animation picked by type: 3 shows mFishProp1Lottie, 4 shows mFishProp2Lottie, and
 * any other value shows mFishLottie. setFishType never hides a view, so a view shown by an earlier
 * call stays visible after a later call with another type.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garvolio.idlefishfeeding.databinding.LayoutFishViewBinding
import unnamed.ViewBindingHolder

class FishView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val bindingDelegate: ViewBindingHolder<LayoutFishViewBinding> = ViewBindingHolder(LayoutFishViewBinding::class.java, LayoutInflater.from(context))

    private val binding: LayoutFishViewBinding by bindingDelegate

    fun setFishType(fishType: Int){
        when(fishType){
            3->{
                binding.mFishProp1Lottie.isVisible = true
            }
            4->{
                binding.mFishProp2Lottie.isVisible = true
            }
            else->{
                binding.mFishLottie.isVisible = true
            }
        }
        requestLayout()
    }
}
