/*
 * Wraps a required, mutable list of prop level entries, unlike PropBean's nullable list.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

data class PropLevelBean(
        val propLevels: MutableList<PropInfo>
)
