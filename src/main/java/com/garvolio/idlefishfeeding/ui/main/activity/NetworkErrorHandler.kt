/*
 * Shows a NetworkErrorDialog for an ApiError, using the error's code and message and a cancel
 * label, after turning off the prop view's loading indicator.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import unnamed.ApiError

/**
 * 网络错误处理器
 *
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面实例
 */
internal class NetworkErrorHandler(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        showNetworkError(apiError)
    }

    /**
     * 显示网络错误对话框
     *
     */
    private fun showNetworkError(apiError: ApiError) {
        binding.mPropView.setLoadingVisible(false)
        val dialog = NetworkErrorDialog.newInstance(apiError.code, apiError.message, activity.getString(com.ironsource.sdk.mediation.R.string.cancel))
        // Only the right button gets a listener here. It hands off to NetworkRetryAction, which
        // turns loading back on and calls requestPropLoad.
        dialog.setOnRightClickListener(NetworkRetryAction(binding, activity))
        NetworkErrorDialog.show(dialog, activity.supportFragmentManager)
    }
}
