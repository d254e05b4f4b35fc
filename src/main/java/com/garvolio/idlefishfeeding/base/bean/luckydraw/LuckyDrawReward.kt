/*
 * Holds an item id with diamond and gold amounts, all defaulting to zero.
 */
package com.garvolio.idlefishfeeding.base.bean.luckydraw

data class LuckyDrawReward (
        val itemId: Int = 0,
        val diamondNum: Int = 0,
        val goldNum: Int = 0
        )
