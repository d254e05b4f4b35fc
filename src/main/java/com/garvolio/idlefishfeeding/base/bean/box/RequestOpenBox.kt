/*
 * Holds a box type and position, both -1 when left unset.
 */
package com.garvolio.idlefishfeeding.base.bean.box

data class RequestOpenBox(
        val boxType: Int = -1,
        val position: Int = -1
)
