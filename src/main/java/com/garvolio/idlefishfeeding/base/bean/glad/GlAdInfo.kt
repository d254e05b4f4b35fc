/*
 * Holds adUrl, jumpUrl and an id that defaults to -1 when unset.
 */
package com.garvolio.idlefishfeeding.base.bean.glad

data class GlAdInfo(
    val adUrl: String = "",
    val id: Int = -1,
    val jumpUrl: String = ""
)
