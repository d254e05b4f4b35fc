/*
 * Shows a privacy-consent dialog that back press and outside taps cannot close. Its text has a
 * tappable middle section that opens the privacy policy URL in WebViewActivity. The confirm button
 * only calls the listener set through setOnAgreeListener. The refuse control reports a refused
 * policy grant to UMConfigure and to Analytics. Neither handler dismisses the dialog, so the
 * caller decides when to remove it. The companion's show path adds the dialog only when its
 * class-name tag is not reported as added.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogUmPermissionBinding
import com.garvolio.idlefishfeeding.ui.web.WebViewActivity
import com.umeng.commonsdk.UMConfigure
import unnamed.Analytics
import unnamed.ViewBindingDelegate
import unnamed.AppUrls
import unnamed.isFragmentAdded

class UMPermissionDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogUmPermissionBinding::class.java, this)

    override fun createContentView(): View = binding.root

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false

        binding.textTwo.text = buildPrivacyText()
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
        binding.textTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.confirmButton.setOnClickListener { onAgreeClick(it) }
        binding.textOne.setOnClickListener { onRefuseClick(it) }
    }

    /**
     * Null until setOnAgreeListener is called. Until then, agreeing does nothing.
     */
    private var onAgreeListener: (() -> Unit)? = null

    fun setOnAgreeListener(listener: () -> Unit) {
        this.onAgreeListener = listener
    }

    /**
     * 同意按钮点击事件
     */
    private fun onAgreeClick(view: View?) {
        // Agreeing neither dismisses the dialog nor reports a grant to UMConfigure here; that work
        // rests with the listener.
        onAgreeListener?.invoke()
    }

    /**
     * 拒绝按钮点击事件
     */
    private fun onRefuseClick(view: View?) {
        // The dialog stays open after a refusal, since this handler does not dismiss it and the
        // dialog is not cancelable.
        UMConfigure.submitPolicyGrantResult(requireContext().applicationContext, false)
        Analytics.instance().onPolicyRefused()
    }

    /**
     * 绑定隐私文本内容
     */
    private fun buildPrivacyText(): SpannableString {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), AppUrls.privacyPolicyUrl())
            }
        }
        val prefixText = getString(R.string.text_privacy_policy1)
        val linkedText = prefixText + getString(R.string.text_privacy_policy)
        val suffixText = getString(R.string.text_privacy_policy2)
        val spannableString = SpannableString(linkedText + suffixText)
        // The span covers only the middle string. If the first string has 10 characters and the
        // middle one has 6, the link spans indices 10 to 16, and the suffix is not clickable.
        spannableString.setSpan(
            clickSpan,
            prefixText.length,
            linkedText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    companion object {

        fun newInstance() = UMPermissionDialog()
        /** The call form callers outside use: UMPermissionDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: UMPermissionDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * The tag used is the class simple name, which the isFragmentAdded check also uses.
         */
        fun UMPermissionDialog.show(fm: FragmentManager) {
            if (!fm.isFragmentAdded(UMPermissionDialog::class.java.simpleName))
                show(fm, UMPermissionDialog::class.java.simpleName)
        }
    }
}
