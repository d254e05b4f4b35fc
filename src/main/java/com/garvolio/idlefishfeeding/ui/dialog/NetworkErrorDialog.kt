/*
 * Shows a non-cancelable error dialog whose texts, visible buttons and right-button action depend
 * on a result code passed in its arguments. newInstance packs the code, message and optional
 * left-button label into a Bundle. initViews calls updateButtons and then attaches debounced click
 * listeners. For codes 11, 403, 405 and 502 the left button is hidden, and the right button logs
 * out through AccountManager. For any other code the right button calls the registered right
 * callback. Either button then dismisses. Callbacks must be registered before a click to take
 * effect.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogNetworkErrorBinding
import unnamed.AccountManager
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime
import unnamed.isFragmentAdded

/**
 * 对话框 - 网络错误
 */
class NetworkErrorDialog : BaseDialogFragment() {
    private var onRightClickListener: (() -> Unit)? = null
    private var onLeftClickListener: (() -> Unit)? = null
    private val binding by ViewBindingDelegate(DialogNetworkErrorBinding::class.java, this)
    /**
     * A missing or null code becomes 0, which falls to the default branch in both updateButtons
     * and RightClickListener.
     */
    private val resultCode: Int by lazy { arguments?.getInt(RESULT_CODE) ?: 0 }
    /**
     * Null when the key is missing or null was passed; the default branch of updateButtons then
     * falls back to a string resource.
     */
    private val resultMessage: String? by lazy { arguments?.getString(RESULT_MESSAGE) }
    private val leftButtonMessage: String? by lazy { arguments?.getString(LEFT_BUTTON_MESSAGE) }


    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        updateButtons()
        bindClickListeners()
    }

    fun setOnLeftClickListener(listener: () -> Unit) {
        onLeftClickListener = listener
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        onRightClickListener = listener
    }

    override fun createContentView(): View = binding.root


    private fun bindClickListeners() {
        binding.run {
            // Both buttons use a 1000 ms debounce window checked against the lastClickTime of
            // their own view.
            mLeftBtn.setOnClickListener(LeftClickListener(mLeftBtn, 1000L, this@NetworkErrorDialog))
            thirdText.setOnClickListener(RightClickListener(thirdText, 1000L, this@NetworkErrorDialog))
        }
    }

    internal class LeftClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val dialog: NetworkErrorDialog,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // A click passes when more than delayMillis has elapsed since the last accepted click.
            // For example, with the last at 5000 ms, a click at 5800 (800 ms) is ignored and one
            // at 6001 (1001 ms) passes. Checkable views always pass, and only accepted clicks
            // update the timestamp, so ignored taps do not extend the window.
            target.takeIf {
                (currentTimeMillis - target.lastClickTime > delayMillis) || target is Checkable
            }?.also {
                target.lastClickTime = currentTimeMillis
            }?.run {
                (this as TextView).run {
                    // The left callback runs before dismiss, and for every result code.
                    dialog.onLeftClickListener?.invoke()
                    dialog.dismiss()
                }
            }
        }
    }

    internal class RightClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val dialog: NetworkErrorDialog,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            target.takeIf {
                (currentTimeMillis - target.lastClickTime > delayMillis) || target is Checkable
            }?.also {
                target.lastClickTime = currentTimeMillis
            }?.run {
                (this as TextView).run {
                    // These codes must stay in step with those that hide the left button in
                    // updateButtons; for them the registered right callback is never called.
                    when (dialog.resultCode) {
                        11,
                        403,
                        405,
                        502 -> AccountManager.instance.logout()

                        else -> dialog.onRightClickListener?.invoke()
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 更新 按钮的显示和文本
     */
    private fun updateButtons() {
        binding.apply {
            //根据不同的返回码设置不同提示
            when (resultCode) {
                // With the left button gone, thirdText is the only action and shows the confirm
                // text, while secondText shows the message passed in.
                11, 403, 405 -> {
                    mLeftBtn.visibility = View.GONE
                    thirdText.text = getString(R.string.sure_txt)
                    secondText.text = resultMessage
                }

                // For 502 a fixed string resource replaces resultMessage.
                502 -> {
                    mLeftBtn.visibility = View.GONE
                    thirdText.text = getString(R.string.sure_txt)
                    secondText.text = getString(2131886267)
                }

                else -> {
                    //提示语设置
                    secondText.text = resultMessage ?: getString(R.string.dialog_network_error_message)
                    // In this branch both buttons stay visible; thirdText keeps its layout text,
                    // and the left label falls back to the confirm text.
                    mLeftBtn.text = leftButtonMessage ?: getString(R.string.sure_txt)
                }
            }
        }
    }


    companion object {

        fun show(dialog: NetworkErrorDialog, fm: FragmentManager) = dialog.showIfAbsent(fm)

        fun NetworkErrorDialog.showIfAbsent(fm: FragmentManager) {
            // The tag matches the one checked, so repeated calls while the dialog is added do
            // nothing.
            fm.takeIf { !it.isFragmentAdded("NetworkErrorDialog") }?.let { show(it, "NetworkErrorDialog") }
        }

        private const val RESULT_CODE = "RESULT_CODE"
        private const val RESULT_MESSAGE = "RESULT_MESSAGE"
        private const val LEFT_BUTTON_MESSAGE = "LEFT_BUTTON_MESSAGE"

        fun newInstance(
            resultCode: Int?,
            resultMessage: String?,
            leftButtonMessage: String? = null,
        ) = NetworkErrorDialog().apply {
            arguments = Bundle().apply {
                // A null code is stored as 0 rather than left out.
                putInt(RESULT_CODE, resultCode ?: 0)
                putString(RESULT_MESSAGE, resultMessage)
                putString(LEFT_BUTTON_MESSAGE, leftButtonMessage)
            }
        }
    }
}
