/*
 * Holds one box-opening log entry with diamond, gold and prop amounts, plus its time.
 */
package com.garvolio.idlefishfeeding.base.bean.box

data class OpenBoxRecordInfo(
    val diamondNum: Int = 0,
    val goldNum: Int = 0,
    val propId: Int = 0,
    val propNum: Int = 0,
    val type: Int = 0,
    val createTime: String? = null
)
