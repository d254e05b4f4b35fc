/*
 * Resets the shared AdController singleton each time it is invoked, as a no-argument callback.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import unnamed.AdController

/**
 * 重置操作
 *
 * 调用广告控制器的重置
 *
 */
internal object CacheClearAction : () -> Unit {
    override fun invoke() {
        AdController.getInstance().reset()
    }
}
