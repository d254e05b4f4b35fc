/*
 * Holds money as a string and an optional prop; neither can be reassigned.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

data class UpgradePropLevel(
        val money: String = "0",
        val obj: PropInfo? = null
)
