/*
 * Mutable pair: progress is text defaulting to "0", isAcquire false.
 */
package com.garvolio.idlefishfeeding.base.bean.user

data class MoneyBen (
    var progress:String = "0",
    var isAcquire:Boolean = false
)
