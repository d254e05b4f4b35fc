/*
 * Applies an updated StoreInfo in order. It saves the store to LocalCache and posts it on the
 * shared storeInfoEvent. Next it refreshes the booster dot, hides the prop view's loading
 * indicator and binds the store to the prop view. Finally it resets and restarts the
 * CountdownController.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.widget.CountdownController
import unnamed.ShareViewModelHolder
import unnamed.LocalCache

/**
 * 商店更新处理器
 *
 * @property binding 主界面视图绑定
 * @constructor 创建商店更新处理器
 */
internal class StoreUpdateHandler(
    private val binding: ActivityMainBinding
) : (StoreInfo) -> Unit {

    override fun invoke(storeInfo: StoreInfo) {
        onStoreUpdated(storeInfo)
    }

    /**
     * 当商店更新时调用
     *
     * @param storeInfo 更新的商店信息
     */
    private fun onStoreUpdated(storeInfo: StoreInfo) {
        cacheStoreUpdate(storeInfo)
        updateUIWithStoreInfo(storeInfo)
        resetCountdownTimers()
    }

    /**
     * 缓存商店更新信息
     *
     * @param storeInfo 商店信息
     */
    private fun cacheStoreUpdate(storeInfo: StoreInfo) {
        LocalCache.saveStore(storeInfo)
        // Unlike StoreInfoHandler, this also broadcasts the store through storeInfoEvent.
        ShareViewModelHolder.get().storeInfoEvent.postValue(storeInfo)
    }

    /**
     * 使用商店信息更新UI
     *
     * @param storeInfo 商店信息
     */
    private fun updateUIWithStoreInfo(storeInfo: StoreInfo) {
        // The dot is visible only while storeInfo.disable is false.
        binding.mBottomTabView.setBoosterDotVisible(!storeInfo.disable)
        binding.mPropView.setLoadingVisible(false)
        binding.mPropView.bindStoreInfo(storeInfo)
    }

    /**
     * 重置倒计时计时器
     */
    private fun resetCountdownTimers() {
        // This runs last, after the store is cached, broadcast and bound to the view.
        CountdownController.getInstance().resetAndStart()
    }
}
