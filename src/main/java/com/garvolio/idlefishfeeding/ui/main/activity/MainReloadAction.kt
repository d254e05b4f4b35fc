package com.garvolio.idlefishfeeding.ui.main.activity

/**
 * 主界面重加载操作
 *
 * @property activity 主界面实例
 * @constructor 创建主界面重加载操作
 */
internal class MainReloadAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // All work is delegated to reloadData; this holds no state.
        activity.reloadData()
    }
}
