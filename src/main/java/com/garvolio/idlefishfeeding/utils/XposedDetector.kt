package com.garvolio.idlefishfeeding.utils

object XposedDetector {
    private external fun getXposedStat(): Int

    /**
     * Runs once, on first access to this object, so the native method is bound before any call.
     */
    init {
        System.loadLibrary("antsandpizza")

    }

    // The native check reports 2 when Xposed is present
    fun isXposedDetected() = getXposedStat() == 2
}
