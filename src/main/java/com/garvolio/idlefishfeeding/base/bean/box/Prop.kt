/*
 * Holds one prop record: owner uid, prop id, count and creation stamps.
 */
package com.garvolio.idlefishfeeding.base.bean.box

data class Prop(
    val createDate: Long = 0,
    val createTime: Long = 0,
    val id: Int = 0,
    val num: Int = 0,
    val propId: Int = 0,
    val uid: Int = 0
)
