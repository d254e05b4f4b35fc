/*
 * Shows the result of opening a box, driven by an OpenBoxReward parcel read from the arguments.
 * bindReward sets the prop image and count text, and startAnimations then plays an opening
 * animation on the reward views and a delayed one on the button. When the opening animation ends,
 * AnimationEndListener writes the gold and diamond amounts with a " +" prefix through setNumber.
 * bindReward must run before startAnimations, because it hides the count text for unknown props.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogOpenGiftBinding
import unnamed.ViewBindingDelegate

/**
 * 对话框 - 开启宝箱成功
 */
internal class OpenGiftDialog : BaseDialogFragment() {
    private val binding by ViewBindingDelegate(DialogOpenGiftBinding::class.java, this)
    /**
     * Null when there are no arguments or no parcel under the key; bindReward then changes
     * nothing.
     */
    private val reward: OpenBoxReward? by lazy { arguments?.getParcelable(SUCCESS_ITEM_INFO) }
    private lateinit var openAnimation: Animation
    private lateinit var buttonAnimation: Animation


    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        openAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.animation_open_view)
        // Loaded as a separate object so that the startOffset set on it later delays only the
        // button, not the views sharing openAnimation.
        buttonAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.animation_open_view)
        bindReward()
        startAnimations()
    }

    override fun createContentView(): ConstraintLayout = binding.root


    /**
     * 打开动画
     * 开启动画
     */
    private fun startAnimations() {
        binding.run {
            // Tapping the button closes the dialog at once, even mid-animation.
            mOpenGiftBtn.setOnClickListener { dismiss() }
            mPropContentGroup.visibility = View.VISIBLE
            firstImage.startAnimation(openAnimation)
            fifthImage.startAnimation(openAnimation)
            mPropNumTv.startAnimation(openAnimation)
            mDiamondNum.startAnimation(openAnimation)
            secondImage.startAnimation(openAnimation)
            // With a null reward, reward?.addGold is null, which is not 0, so the gold row is
            // shown.
            if (reward?.addGold != 0) {
                mGoldNumGroup.visibility = View.VISIBLE
                mGoldNumTv.startAnimation(openAnimation)
                thirdImage.startAnimation(openAnimation)
            } else {
                mGoldNumGroup.visibility = View.GONE
            }
            // The button starts its animation 500 ms after the others.
            buttonAnimation.startOffset = 500
            mOpenGiftBtn.visibility = View.VISIBLE
            mOpenGiftBtn.startAnimation(buttonAnimation)

            // The listener is attached to the shared openAnimation, so the number updates wait for
            // the opening animation to end.
            openAnimation.setAnimationListener(AnimationEndListener(binding, this@OpenGiftDialog))
        }

    }

    private fun bindReward() {
        binding.run {
            reward?.run {
                when (propId) {
                    3 -> fifthImage.setImageResource(R.drawable.img_defeat_prop_gou)
                    4 -> fifthImage.setImageResource(R.drawable.img_reborn_prop_gou)
                    else -> mPropNumTv.visibility = View.GONE
                }
                // The count is shown with two leading spaces and a plus sign.
                mPropNumTv.text = "  +$getNum"
            }
        }
    }


    internal class AnimationEndListener(
        private val binding: DialogOpenGiftBinding,
        private val dialog: OpenGiftDialog,
    ) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            binding.mGoldNumTv.run {
                prefixString = " +"
                // Kotlin's toString on a null value yields "null", so with no reward that string
                // is passed to setNumber.
                setNumber(dialog.reward?.addGold.toString())
            }
            binding.mDiamondNum.run {
                prefixString = " +"
                setNumber(dialog.reward?.addDiamondNum.toString())
            }
        }
    }

    companion object {
        private const val SUCCESS_ITEM_INFO = "SUCCESS_ITEM_INFO"
    }
}
