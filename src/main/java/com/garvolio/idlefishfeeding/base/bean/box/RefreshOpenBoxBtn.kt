/*
 * Pairs a boolean status with a position, which default to false and -1.
 */
package com.garvolio.idlefishfeeding.base.bean.box

data class RefreshOpenBoxBtn(
    val status: Boolean = false,
    val position: Int = -1
)
