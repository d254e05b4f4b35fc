/*
 * Shows the rewards of a box in a non-cancelable dialog. initViews runs an entrance animation that
 * ends in a pulsing acquire button, and a tap on that button reports AppPreferences.isBoxFirst to
 * onRewardListener. The host then calls setLoading while it works and showReward with the result,
 * which swaps the acquire button for the open-gift button. Either remaining button dismisses the
 * dialog, which calls onDismissListener first. The companion finds and shows instances under one
 * tag, and show adds nothing while isFragmentAdded reports that tag.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogAcquireGiftBinding
import unnamed.AppPreferences
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded
import unnamed.lastClickTime

class AcquireBoxDialog: BaseDialogFragment() {

    /**
     * Receives AppPreferences.isBoxFirst as read at the moment of the tap.
     */
    private var onRewardListener: ((Boolean) -> Unit)? = null

    fun setOnRewardListener(onRewardListener: (Boolean) -> Unit) {
        this.onRewardListener = onRewardListener
    }

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }


    private val binding by ViewBindingDelegate(DialogAcquireGiftBinding::class.java, this)
    override fun createContentView(): View? {
        return binding.root
    }

    /**
     * The listener runs and the loading state is reset before the fragment is actually dismissed.
     */
    override fun dismiss() {
        onDismissListener?.invoke()
        setLoading(false)
        super.dismiss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        // Two separate instances of the same resource are loaded because each gets its own
        // startOffset (300 ms and 500 ms); with one shared object the later offset would overwrite
        // the earlier.
        val scaleAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_strok_text_scale)
        val acquireMoreAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_strok_text_scale)
        binding.mActionBtnIv.visibility = if (AppPreferences.isBoxFirst) View.GONE else View.VISIBLE
        // Grows fifthImage from 40% to full size around its center over 700 ms; its listener
        // chains the other animations.
        val scaleAnim = ScaleAnimation(
            0.4f, 1f, 0.4f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.duration = 700L

        scaleAnim.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                // One Animation object is started on all seven views, so they scale together, 300
                // ms after fifthImage begins.
                scaleAnimation.startOffset = 300L

                binding.secondImage.startAnimation(scaleAnimation)
                binding.mGoldNumTv.startAnimation(scaleAnimation)

                binding.seventhImage.startAnimation(scaleAnimation)
                binding.mPropNum.startAnimation(scaleAnimation)


                binding.firstImage.startAnimation(scaleAnimation)
                binding.mDiamondNum.startAnimation(scaleAnimation)

                binding.fourthImage.startAnimation(scaleAnimation)
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Scales between 90% and 100% size, 700 ms each way, reversing forever until
                // showReward clears it.
                val pulse = ScaleAnimation(
                    0.9f, 1f, 0.9f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                pulse.duration = 700L
                pulse.repeatCount = Animation.INFINITE
                pulse.repeatMode = Animation.REVERSE

                binding.mAcquireBtn.setAnimation(pulse)
                binding.mAcquireBtn.animation.start()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        binding.fifthImage.setAnimation(scaleAnim)
        binding.fifthImage.animation.start()

        acquireMoreAnimation.startOffset = 500L

        binding.mAcquireMoreTv.startAnimation(acquireMoreAnimation)


        bindClicks()
    }

    private fun bindClicks() {
        binding.mOpenGiftBtn.setOnClickListener { onOpenGiftClick(it) }
        binding.mAcquireMoreTv.setOnClickListener { onAcquireClick(it) }
        val acquireBtn = binding.mAcquireBtn
        // ignores repeated taps within one second
        acquireBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a tap at 5000 ms stores 5000; a tap at 5800 ms (gap 800) is dropped; one at
            // 6100 ms (gap 1100) passes and becomes the new reference.
            if (currentTimeMillis - acquireBtn.lastClickTime > 1000L || acquireBtn is Checkable) {
                acquireBtn.lastClickTime = currentTimeMillis
                // Stops fourthImage's entrance scale once a reward is requested.
                binding.fourthImage.animation?.cancel()
                onRewardListener?.invoke(AppPreferences.isBoxFirst)
            }
        }
    }

    /**
     * While loading, the acquire button is disabled and the whole action row is hidden, so it
     * cannot be tapped twice; dismiss resets this with false.
     */
    fun setLoading(isLoading: Boolean){
            binding.mLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.mAcquireBtn.isEnabled = !isLoading
            binding.mActionBtnLl.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * A null result changes nothing and leaves the acquire button in place.
     */
    fun showReward(result: OpenBoxReward?){
        result?.let {
            // propId 3 and 4 pick a box icon for seventhImage; any other id hides the item count,
            // while the gold and diamond counts still update.
            when(it.propId){
                3 -> {
                    binding.seventhImage.setImageResource(R.mipmap.icon_store_box_level_one)
                }
                4 -> {
                    binding.seventhImage.setImageResource(R.mipmap.icon_store_box_level_two)
                }
                else -> {
                    binding.mPropNum.visibility = View.GONE
                }
            }
            binding.mPropNum.text = "  +${it.getNum}"
            binding.mGoldNumTv.setPrefixString(" +")
            binding.mGoldNumTv.setNumber("${it.addGold}")
            binding.mDiamondNum.setPrefixString(" +")
            binding.mDiamondNum.setNumber("${it.addDiamondNum}")

            binding.mAcquireBtn.animate()?.cancel()
            // The pulse is an Animation attached to the button, which a parent still draws while
            // the button is INVISIBLE, so it is removed too.
            binding.mAcquireBtn.clearAnimation()
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.mAcquireBtn.visibility = View.INVISIBLE
            binding.mOpenGiftBtn.visibility = View.VISIBLE
            binding.mAcquireMoreTv.visibility = View.GONE
        }
    }

    private fun onOpenGiftClick(view: View) {
        dismiss()
    }

    private fun onAcquireClick(view: View) {
        dismiss()
    }
    companion object {
        private const val TAG = "AcquireBoxDialog"
        /**
         * Returns null both when nothing is under TAG and when the fragment under TAG is another
         * type.
         */
        fun findDialog(manager: FragmentManager): AcquireBoxDialog? {
            val fragment = manager.findFragmentByTag(TAG)
            return if (fragment is AcquireBoxDialog) {
                fragment
            } else {
                null
            }
        }
        fun create(): AcquireBoxDialog {
            return AcquireBoxDialog()
        }

        /** The call form callers outside use: AcquireBoxDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: AcquireBoxDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * Skips showing when isFragmentAdded reports TAG; otherwise the inner call is
         * DialogFragment.show with the same TAG, which findDialog relies on.
         */
        fun AcquireBoxDialog.show(manager: FragmentManager) {
            if (manager.isFragmentAdded(TAG)) {
                return
            }
            show(manager, TAG)
        }
    }
}
