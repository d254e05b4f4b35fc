/*
 * Holds a user's profile and balance values as an immutable data class; every field has a default,
 * so a partial record still constructs.
 */
package com.garvolio.idlefishfeeding.base.bean.user

import unnamed.decodeText

/**
 * Money defaults to the result of decodeText on a string, while the other numeric text fields
 * default to plain literals.
 */
data class UserInfo (


    val diamondNum: Int = 0,
    val goldNum: Int = 0,
    val status: Int = 0,
    val inviteCode: String? = null,
    val icon:String? = null,
    val name:String? = null,
    val iceToken:String? = null,
    val uid:String? = null,
    val nowPercent: String = "0",
    val totalCount: String = "0",
    val treasureLevel:Int = 0,
    val money: String? = "0".decodeText(),
    val treasureGrade : Int = 1,
    val bindTapxGame:Boolean = false,
    val tapxGameUserName:String? = "",
)
