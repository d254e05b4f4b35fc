/*
 * Holds a nullable, mutable list of prop log entries, null by default.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

data class PropBean(
        val antsPropLogs: MutableList<PropInfo>? = null
)
