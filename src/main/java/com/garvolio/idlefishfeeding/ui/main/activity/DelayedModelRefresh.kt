/*
 * Suspends for three seconds, then calls requestAcquireBox on the activity's view model.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import kotlinx.coroutines.delay

class DelayedModelRefresh(private val activity: MainActivity) {
    suspend fun run() {
        delay(3000L)
        activity.mViewModel.requestAcquireBox()
    }
}
