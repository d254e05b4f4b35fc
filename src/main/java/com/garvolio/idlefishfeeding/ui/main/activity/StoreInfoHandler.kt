package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.LocalCache

/**
 * 商店信息处理器
 *
 *
 * @property binding 主界面视图绑定
 * @constructor 创建商店信息处理器
 */
internal class StoreInfoHandler(
    private val binding: ActivityMainBinding
) : (StoreInfo) -> Unit {

    override fun invoke(storeInfo: StoreInfo) {
        onStoreLoaded(storeInfo)
    }

    /**
     * 当商店信息加载完成时调用
     *
     */
    private fun onStoreLoaded(storeInfo: StoreInfo) {
        // Order is cache, game view, then tab; this neither clears loading nor restarts the
        // countdown.
        cacheStore(storeInfo)
        updateMainView(storeInfo)
        updateTabButtonVisibility(storeInfo)
    }

    /**
     * 缓存商店信息
     *
     */
    private fun cacheStore(storeInfo: StoreInfo) {
        LocalCache.saveStore(storeInfo)
    }

    /**
     * 更新主游戏界面
     *
     */
    private fun updateMainView(storeInfo: StoreInfo) {
        binding.mPropView.bindStoreInfo(storeInfo)
    }

    /**
     * 根据商店是否可用更新底部标签栏
     *
     */
    private fun updateTabButtonVisibility(storeInfo: StoreInfo) {
        // The flag is inverted, so a disabled store hides the booster tab's dot.
        binding.mBottomTabView.setBoosterDotVisible(!storeInfo.disable)
    }
}
