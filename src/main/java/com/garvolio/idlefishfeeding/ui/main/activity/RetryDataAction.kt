package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * 数据重试操作
 *
 * 当网络错误发生时，此类负责重新尝试请求商店数据
 *
 * @property binding 主界面视图绑定对象
 * @property activity 主界面Activity实例
 * @constructor 创建数据重试操作实例
 */
internal class RetryDataAction(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : () -> Unit {

    /**
     * Retries the store load, unlike NetworkRetryAction, which retries props.
     */
    override fun invoke() {
        // 显示加载状态
        binding.mPropView.setLoadingVisible(true)

        // 触发商店数据重新加载
        activity.mViewModel.requestStoreLoad()
    }
}
