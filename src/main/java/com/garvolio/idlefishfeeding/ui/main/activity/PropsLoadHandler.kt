/*
 * Receives a PropBean that may be null and always hides the prop view's loading indicator. For
 * non-null data, it saves the bean to LocalCache before displaying its antsPropLogs.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.LocalCache

/**
 * 道具加载处理器
 *
 *
 * @property binding 主界面视图绑定
 */
internal class PropsLoadHandler(
    private val binding: ActivityMainBinding
) : (PropBean?) -> Unit {

    override fun invoke(propBean: PropBean?) = onPropsLoaded(propBean)

    /**
     * 当道具数据加载完成时调用
     *
     */
    private fun onPropsLoaded(propBean: PropBean?) {
        binding.mPropView.setLoadingVisible(false)
        propBean?.let {
            cacheAndDisplayProps(it)
        }
    }

    /**
     * 缓存道具数据并更新到界面
     *
     */
    private fun cacheAndDisplayProps(propBean: PropBean) {
        LocalCache.savePropData(propBean)
        // If antsPropLogs is null the method returns early, so the bean is still cached but the
        // prop view is not updated.
        binding.mPropView.setPropData(propBean.antsPropLogs ?: return)
    }
}
