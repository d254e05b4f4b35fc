/*
 * Holds one store item's id, price, effect, counts, status and disabled flag, each defaulting to
 * zero or false.
 */
package com.garvolio.idlefishfeeding.base.bean.store

data class StoreInfo (
  val id:Int = 0,
  val price:Int = 0,
  val effect:Int = 0,
  val disable:Boolean = false,
  val logCount:Int = 0,
  val maxCount:Int = 0,
  val status:Int = 0
)
