package com.garvolio.idlefishfeeding.ui.main.activity

import kotlin.jvm.internal.Lambda
import unnamed.AdController

/**
 * 重置操作
 *
 * 调用广告控制器的重置
 *
 */
internal object CacheClearAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The only effect is resetting the AdController singleton.
        AdController.getInstance().reset()
    }
}
