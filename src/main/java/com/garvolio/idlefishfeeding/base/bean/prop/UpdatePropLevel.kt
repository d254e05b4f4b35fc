/*
 * Pairs current money with an optional prop and a position defaulting to -1.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

import unnamed.decodeText

data class UpdatePropLevel(
        var currentMoney: String = "0".decodeText(),
        val obj: PropInfo? = null,
        var position: Int = -1
)
