/*
 * Holds one ad entry's type, reward amount, counts and disabled flag.
 */
package com.garvolio.idlefishfeeding.base.bean.store

data class StoreAdInfo (
  val type:Int = 0,
  val rewardNum:Int = 1,
  val  currentNum:Int = 0,
  val  totalAdNum:Int = 0,
  val disable :Boolean = false
)
