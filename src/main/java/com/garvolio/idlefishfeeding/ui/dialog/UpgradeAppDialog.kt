/*
 * Shows an app-upgrade dialog built from arguments: a force flag and an optional URL. bindViews
 * hides the close button when the update is forced, makes the dialog non-cancelable and fills in
 * the current version text. bindClickListeners then wires the close button to dismiss and the
 * upgrade button to open the URL through ExternalLinks, with repeated clicks within one second
 * ignored. The upgrade button leaves the dialog open. The companion's show path adds the dialog
 * only when its tag is not reported as added.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogUpdateBinding
import unnamed.AppUtils
import unnamed.ClickSoundPlayer
import unnamed.lastClickTime
import unnamed.ExternalLinks
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

class UpgradeAppDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogUpdateBinding::class.java, this)

    /**
     * If there are no arguments or the key is missing, the value falls back to false, which leaves
     * the close button visible.
     */
    private val isForce: Boolean by lazy { arguments?.getBoolean(PARAM_IS_FORCE, false) ?: false }
    private val url: String? by lazy { arguments?.getString(PARAM_URL) }

    override fun createContentView(): View = binding.root

    override fun initViews(savedInstanceState: Bundle?) {
        bindViews()
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.run {
            binding.mTitleClose.setOnClickListener { onCloseClick(it) }
            val upgradeView = binding.titleText
            upgradeView.setOnClickListener {
                ClickSoundPlayer.play()
                // 1秒内的重复点击被忽略，可勾选控件除外
                val currentTimeMillis = System.currentTimeMillis()
                // The first tap opens the link and records the time. Another tap within 1000 ms
                // plays the click sound but opens nothing, and a tap after that opens the link
                // again.
                if (currentTimeMillis - upgradeView.lastClickTime > 1000L || upgradeView is Checkable) {
                    upgradeView.lastClickTime = currentTimeMillis
                    ExternalLinks.open(requireContext(), url)
                }
            }
        }
    }

    /**
     * 绑定视图
     */
    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        binding.run {
            isCancelable = false
            // In this class only mTitleClose calls dismiss, and back and outside taps are already
            // blocked. So when isForce is set, nothing here can close the dialog.
            binding.mTitleClose.visibility = if (isForce)
                View.GONE
            else
                View.VISIBLE
            // The text is the version name with the tip string appended directly after it, with no
            // separator.
            binding.textTwo.text =
                AppUtils.getVersionName(context) + getString(R.string.dialog_version_tip_tx)
        }
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    companion object {

        const val PARAM_IS_FORCE = "PARAM_IS_FORCE"
        const val PARAM_URL = "PARAM_URL"

        fun newInstance(isForce: Boolean, url: String?) = UpgradeAppDialog().apply {
            val args = Bundle()
            // The force flag is always stored. The URL is stored only when it is non-null, so the
            // url property reads null otherwise.
            args.putBoolean(PARAM_IS_FORCE, isForce)
            if (url != null) {
                args.putString(PARAM_URL, url)
            }
            arguments = args
        }

        /** The call form callers outside use: UpgradeAppDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: UpgradeAppDialog, fm: FragmentManager) = dialog.show(fm)

        fun UpgradeAppDialog.show(fm: FragmentManager) {
            if (!fm.isFragmentAdded(UpgradeAppDialog::class.java.simpleName))
                show(fm, UpgradeAppDialog::class.java.simpleName)
        }

    }
}
