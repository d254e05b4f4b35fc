/*
 * Delegate for a Long property that reacts to every assignment by comparing the new value with the
 * previous one; the size of the gap decides between showing a toast and exiting through
 * AppManager.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.AppManager
import unnamed.ToastUtils

class DoubleBackExitObserver(initialValue: Long, private val activity: MainActivity) : ObservableProperty<Long>(initialValue) {
    // A second back press within one second exits, otherwise a hint is shown
    override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
        // Example: old 5000, new 5800 is a gap of 800, so the app exits; a gap of exactly 1000
        // also exits.
        if (newValue - oldValue > 1000L) {
            val hint = activity.getString(R.string.common_app_click_again_to_exit)
            ToastUtils.show(hint)
        } else {
            AppManager.getInstance().exitApp()
        }
    }
}
