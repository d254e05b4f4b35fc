package com.garvolio.idlefishfeeding.ui.main.activity

import kotlin.jvm.internal.Lambda

/**
 * 开始操作执行器
 *
 * 执行MainActivity的启动动作
 *
 * @property activity 主活动实例
 */
internal class StartActionRunner(
    private val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Runs runStartAction only when this is invoked.
        activity.runStartAction()
    }
}
