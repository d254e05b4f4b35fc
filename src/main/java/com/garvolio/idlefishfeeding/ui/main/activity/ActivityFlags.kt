package com.garvolio.idlefishfeeding.ui.main.activity

object ActivityFlags {
    /**
     * One process-wide flag shared by every caller; it starts false.
     */
    var enabled = false
}

/** The idle "tap to feed" tip is not shown while a dialog is up (BaseDialogFragment sets the flag). */
object NoClickTipGuard {
    fun isBlocked(): Boolean = ActivityFlags.enabled
}
