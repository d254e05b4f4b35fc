package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import unnamed.ApiError

/**
 * 重试错误处理器
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面
 * @constructor 创建重试错误处理器
 */
internal class RetryErrorHandler(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        showRetryErrorDialog(apiError)
    }

    /**
     * 显示重试错误对话框
     *
     */
    private fun showRetryErrorDialog(apiError: ApiError) {
        // Loading is cleared before the dialog, as in NetworkErrorHandler.
        binding.mPropView.setLoadingVisible(false)
        val dialog = NetworkErrorDialog.newInstance(apiError.code, apiError.message, activity.getString(com.ironsource.sdk.mediation.R.string.cancel))
        // Both buttons are wired: left posts retryCancelEvent, and right retries the store load rather
        // than props.
        dialog.setOnLeftClickListener(DismissNotifier)
        dialog.setOnRightClickListener(RetryDataAction(binding, activity))
        NetworkErrorDialog.show(dialog, activity.supportFragmentManager)
    }
}
