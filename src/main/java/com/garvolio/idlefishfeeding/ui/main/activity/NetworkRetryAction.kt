/*
 * Retries the prop load by turning the prop view's loading indicator back on and then asking the
 * activity's view model to request props again.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * 网络错误对话框重试操作
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面实例
 */
internal class NetworkRetryAction(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        binding.mPropView.setLoadingVisible(true)
        activity.mViewModel.requestPropLoad()
    }
}
