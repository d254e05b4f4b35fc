/*
 * Handles a finished prop request in three fixed steps. First it tells the prop view which prop
 * was used and, for props 3 and 4, shows fish with the stored effect. Then it tells the activity
 * that the request is finished. Last, it resets PropStateManager.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.base.bean.prop.RequestProp
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.AppPreferences
import unnamed.PropStateManager

/**
 * 道具请求处理器
 *
 * 处理道具请求的响应，并更新UI显示
 *
 * @property binding 主界面视图绑定
 * @property activity 主活动实例
 */
internal class PropRequestHandler(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (RequestProp) -> Unit {

    override fun invoke(requestProp: RequestProp) {
        onPropRequested(requestProp)
    }

    /**
     * 当道具请求时调用
     *
     * @param requestProp 请求的道具
     */
    private fun onPropRequested(requestProp: RequestProp) {
        showPropAnimation(requestProp)
        finishPropRequest()
        resetPropState()
    }

    /**
     * 显示道具动画
     *
     * @param requestProp 请求的道具
     */
    private fun showPropAnimation(requestProp: RequestProp) {
        binding.mPropView.onPropUsed(requestProp.propId)
        // Any other propId only updates the prop view, and no fish is shown.
        when (requestProp.propId) {
            3 -> activity.showFish(AppPreferences.getProp1Effect(), 3, true)
            4 -> activity.showFish(AppPreferences.getProp2Effect(), 4, true)
        }
    }

    /**
     * 完成道具请求
     */
    private fun finishPropRequest() {
        activity.finishPropRequest()
    }

    /**
     * 重置道具状态
     */
    private fun resetPropState() {
        PropStateManager.resetState()
    }
}
