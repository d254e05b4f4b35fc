/*
 * Wraps an optional GlAdInfo, which is null unless one is passed in.
 */
package com.garvolio.idlefishfeeding.base.bean.glad

data class GlAd(
    val ad: GlAdInfo? = null
)
