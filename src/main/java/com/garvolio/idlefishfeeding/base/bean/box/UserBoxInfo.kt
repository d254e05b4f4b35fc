/*
 * Pairs a box type with a boxFirst flag, defaulting to zero and false.
 */
package com.garvolio.idlefishfeeding.base.bean.box

data class UserBoxInfo (
  val boxType: Int = 0,
  val boxFirst: Boolean = false
        )
