/*
 * Accepts an ApiError and does nothing with it, so it serves as an error callback that drops every
 * error.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import unnamed.ApiError

/**
 * 网络错误忽略器
 *
 * 忽略网络错误，不进行任何处理
 *
 */
internal object NetworkErrorIgnorer : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        onNetworkErrorIgnored(error)
    }

    /**
     * 处理被忽略的网络错误
     *
     */
    private fun onNetworkErrorIgnored(error: ApiError) {
        // 当前实现为空，表示忽略所有网络错误
    }
}
