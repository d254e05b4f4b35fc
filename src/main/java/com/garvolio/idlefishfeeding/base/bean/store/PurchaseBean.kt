/*
 * Pairs a prop with a diamond amount; the mutable position starts at -1.
 */
package com.garvolio.idlefishfeeding.base.bean.store

import com.garvolio.idlefishfeeding.base.bean.prop.PropInfo

data class PurchaseBean (
  val diamond:Int = 0,
  val prop:PropInfo,
  var position:Int = -1
)
