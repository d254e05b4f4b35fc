/*
 * An application for the dialog tests that keeps BaseApplication's hold on the app-wide view
 * models and only initialises MMKV at start.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.tencent.mmkv.MMKV

/** An application that holds the app-wide view models, as App does, without App's start-up work. */
class ScreensTestApp : BaseApplication() {
    override fun createApplication(): BaseApplication = this
    override fun initBaseComponents() {}
    override fun initApp() {
        MMKV.initialize(this)
    }
}
