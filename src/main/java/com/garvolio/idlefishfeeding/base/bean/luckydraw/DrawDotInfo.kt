/*
 * Mutable count and num pair, both starting at zero and changeable later.
 */
package com.garvolio.idlefishfeeding.base.bean.luckydraw

data class DrawDotInfo (
        var count: Int = 0,
        var num: Int = 0
        )
