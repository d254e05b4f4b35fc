package com.garvolio.idlefishfeeding.ui.main.activity

/**
 * Zero-argument callback that calls the activity's reloadData each time it runs.
 */
class RefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadData()
    }
}
