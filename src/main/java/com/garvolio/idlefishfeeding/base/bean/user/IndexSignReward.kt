/*
 * Immutable holder of three numeric values, each defaulting to zero.
 */
package com.garvolio.idlefishfeeding.base.bean.user

data class IndexSignReward(
    val gold: Int = 0,
    val rewardNum: Int = 0,
    val time: Long = 0
)
