/*
 * Shows a non-cancelable hint dialog whose text, and optionally one of two images, is chosen by an
 * integer hint type stored in its arguments. newInstance puts the type into a Bundle. initViews
 * reads the type, fills the views and attaches the close listener. Every close goes through the
 * overridden dismiss, which runs the registered callback first. showIfAbsent shows the dialog
 * under the tag "HintDialog" only when isFragmentAdded returns false for that tag.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogHintBinding
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

/**
 * 对话框 - 提示弹窗
 */
internal class HintDialog : BaseDialogFragment() {
    private var dismissListener: (() -> Unit)? = null
    private val binding by ViewBindingDelegate(DialogHintBinding::class.java, this)
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments;
     * null, 0 or an unlisted type matches no branch, leaving the text and images as the layout
     * defines them.
     */
    private val hintType: Int? by lazy { arguments?.getInt(HINT_TYPE) }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close the dialog, so the image click or a direct
        // dismiss call are the only ways out.
        isCancelable = false
        binding.run {
            when (hintType) {
                1230 -> {
                    hintText.text = requireContext().getString(R.string.hint_text_acquire_dragon)
                    mHintImage1.visibility = View.VISIBLE
                }

                1231 -> {
                    hintText.text = requireContext().getString(R.string.text_learn_practice_tips)
                    mHintImage2.visibility = View.VISIBLE
                }

                1233 -> {
                    hintText.text = requireContext().getString(R.string.hint_defeat_boss)
                }

                1232 -> {
                    hintText.text = requireContext().getString(R.string.hint_tip_practice)
                }
            }
        }
        bindClickListener()
    }

    override fun createContentView(): ConstraintLayout = binding.root

    private fun bindClickListener() {
        binding.secondImage.setOnClickListener(DismissClickListener(binding.secondImage, this))
    }


    /**
     * The callback runs before the base dismiss; it lives only in this field, so a fragment
     * recreated by the system has none.
     */
    override fun dismiss() {
        dismissListener?.invoke()
        super.dismiss()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    internal class DismissClickListener(
        private val target: View,
        private val dialog: HintDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The click sound plays on every tap before the dialog closes.
            ClickSoundPlayer.play()
            (target as ImageView).run {
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val HINT_TYPE = "HINT_TYPE"

        fun newInstance(hintType: Int) = HintDialog().apply {
            arguments = Bundle().apply {
                putInt(HINT_TYPE, hintType)
            }
        }

        /**
         * 对话框不存在才展示
         */
        fun show(dialog: HintDialog, fm: FragmentManager) = dialog.showIfAbsent(fm)

        fun HintDialog.showIfAbsent(fm: FragmentManager) {
            // The same tag is used for the lookup and for show, so no second instance is added
            // while one with that tag exists.
            fm.takeIf { !it.isFragmentAdded("HintDialog") }?.let { show(it, "HintDialog") }
        }
    }
}
