/*
 * Describes one prop: its type and id, level, effect, and upgrade costs kept as strings, a
 * max-level flag, counts, and a list position.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

import unnamed.decodeText

/**
 * Type, propId and position default to -1; position is the only var, so it can be set after the
 * object is built.
 */
data class PropInfo(
        val type: Int = -1,
        val propId: Int = -1,
        val level: String = "0",//当前等级
        val effect: String = "0".decodeText(),
        val upgradeMoneyStr: String = "0".decodeText(),//升级金币
        val upgradeDiamond: String = "0",//升级钻石
        val maxLevel: Boolean = false,//是否到达最高级
        val num: Int = 0,
        val current: Int = 0,
        val total: Int = 0,
        var position: Int = -1
)
