/*
 * Shows a reward dialog that cannot be canceled by back press or outside tap. It reads a
 * LuckyDrawInfo and an optional title string from its arguments. The reward's type picks which one
 * of three groups (prop, gold or jewel) is made visible: it hides the other two, starts a rotating
 * animation on the group's icon and number, and shows the amount with a "  +" prefix. The title
 * gets its own rotation, delayed by 500 ms. Tapping the title calls dismiss, which runs
 * dismissListener before the fragment is removed.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawInfo
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogShowRewardBinding
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

class ShowRewardDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogShowRewardBinding::class.java, this)
    /**
     * Read lazily from the arguments on first use. The value is null when there are no arguments
     * or the key is absent.
     */
    private val rewardInfo: LuckyDrawInfo? by lazy { arguments?.getParcelable(ARG_PARAM_1) }
    private val rewardString: String? by lazy { arguments?.getString(ARG_PARAM_2) }

    override fun createContentView(): View = binding.root
    /**
     * The caller sets this after creating the dialog. It is not kept in the arguments.
     */
    var dismissListener: (() -> Unit)? = null
    /**
     * Only this method is overridden, so the listener runs only when dismiss() itself is called,
     * for example from a title tap. Other ways of removing the fragment do not pass through here.
     */
    override fun dismiss() {
        dismissListener?.invoke()
        super.dismiss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.run {
            // Both animations are loaded from the same resource but are separate instances.
            // innerRotateAnim is shared by the two views of the chosen group, while
            // rotateAnimation gets its own start offset for the title.
            val innerRotateAnim = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.common_anim_rotate_linear_infinite
            )
            val rotateAnimation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.common_anim_rotate_linear_infinite
            )
            rewardInfo?.apply {
                // Any other type changes no visibility, so the groups keep their layout defaults,
                // and no inner animation starts.
                when (type) {
                    3 -> {
                        mPropGroup.visibility = View.VISIBLE
                        mJewelGroup.visibility = View.GONE
                        mGoldGroup.visibility = View.GONE
                        binding.numberThree.startAnimation(innerRotateAnim)
                        binding.iconTwo.startAnimation(innerRotateAnim)
                        // A num of 12 gives "  +12", and a null num gives "  +0".
                        binding.numberThree.text = "  +" + (rewardInfo?.num ?: 0)
                        binding.iconTwo.setImageResource(R.drawable.ic_luck_watermelon)
                    }
                    4 -> {
                        mPropGroup.visibility = View.VISIBLE
                        mJewelGroup.visibility = View.GONE
                        mGoldGroup.visibility = View.GONE
                        binding.numberThree.startAnimation(innerRotateAnim)
                        binding.iconTwo.startAnimation(innerRotateAnim)
                        binding.numberThree.text = "  +" + (rewardInfo?.num ?: 0)
                        binding.iconTwo.setImageResource(R.drawable.ic_luck_mushroom)
                    }
                    // Types 5 and 7 share the gold group. The amount goes through setNumber with a
                    // prefix instead of being set as plain text.
                    5, 7 -> {
                        mGoldGroup.visibility = View.VISIBLE
                        mJewelGroup.visibility = View.GONE
                        mPropGroup.visibility = View.GONE
                        binding.iconRight.startAnimation(innerRotateAnim)
                        binding.mGoldNumTv.startAnimation(innerRotateAnim)
                        binding.mGoldNumTv.prefixString = "  +"
                        binding.mGoldNumTv.setNumber(rewardInfo?.num.toString())
                    }
                    6, 8 -> {
                        mJewelGroup.visibility = View.VISIBLE
                        mGoldGroup.visibility = View.GONE
                        mPropGroup.visibility = View.GONE
                        binding.iconLeft.startAnimation(innerRotateAnim)
                        binding.mJewelNumTv.startAnimation(innerRotateAnim)
                        binding.mJewelNumTv.prefixString = "  +"
                        binding.mJewelNumTv.setNumber(rewardInfo?.num.toString())
                    }
                    else -> {}
                }
            }
            rotateAnimation.startOffset = 500
            binding.titleText.startAnimation(rotateAnimation)
            // When no string was passed, the title keeps its text from the layout.
            if (rewardString != null) {
                titleText.text = rewardString
            }
            bindCloseButton()
        }
    }

    private fun bindCloseButton() {
        // The title is the only control in this class that closes the dialog.
        binding.titleText.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    companion object {

        private const val ARG_PARAM_1 = "Reward_Info"
        private const val ARG_PARAM_2 = "Reward_String"

        fun newInstance(rewardInfo: LuckyDrawInfo?, rewardString: String? = null) =
            ShowRewardDialog().apply {
                val args = Bundle()
                // rewardInfo is stored even when it is null. The string is stored only when it is
                // non-null, so getString returns null for an absent string.
                args.putParcelable(ARG_PARAM_1, rewardInfo)
                if (rewardString != null) {
                    args.putString(ARG_PARAM_2, rewardString)
                }
                arguments = args
            }

        fun ShowRewardDialog.show(fm: FragmentManager) {
            if (!fm.isFragmentAdded(ShowRewardDialog::class.java.simpleName))
                show(fm, ShowRewardDialog::class.java.simpleName)
        }

    }
}
