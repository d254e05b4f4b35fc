/*
 * Immutable record of six integer fields defaulting to zero and a nullable link.
 */
package com.garvolio.idlefishfeeding.base.bean.user

data class InviteRewardBean(
    val inputReward:Int = 0,
    val inviteReward:Int = 0,
    val friendNum:Int = 0,
    val commissionSum:Int = 0,
    val percent:Int = 0,
    val link:String? = null,
    val maxCommission:Int = 0,
)
