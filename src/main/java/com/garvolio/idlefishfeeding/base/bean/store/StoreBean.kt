/*
 * Wraps the full list of StoreInfo entries as one store payload.
 */
package com.garvolio.idlefishfeeding.base.bean.store

data class StoreBean(
  val propList: List<StoreInfo>
)
