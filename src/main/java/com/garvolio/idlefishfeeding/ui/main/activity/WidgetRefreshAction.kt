/*
 * Resumes the CountdownController passed in at construction each time it is invoked.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.widget.CountdownController

/**
 * 小组件刷新操作
 *
 * 恢复倒计时控制器的操作
 *
 * @property countdownController 倒计时控制器
 */
internal class WidgetRefreshAction(
    private val countdownController: CountdownController
) : () -> Unit {

    override fun invoke() {
        countdownController.resume()
    }
}
