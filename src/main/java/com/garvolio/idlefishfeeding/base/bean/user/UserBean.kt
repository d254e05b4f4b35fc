/*
 * Bundles update, sign and mode flags with a UserInfo; only loginType can change after
 * construction.
 */
package com.garvolio.idlefishfeeding.base.bean.user

/**
 * Only user lacks a default, so constructing requires a UserInfo.
 */
data class UserBean(
    val hasUpdate: Boolean = false,
    val updateUrl: String? = null,
    val force: Boolean = false,
    val signStatus: Boolean = false,
    val time: Long = 0,
    val isContinue: Boolean = false,
    val user: UserInfo,
    var loginType: Int? = null,
    val checkMode :Boolean = false,
    val reviewMode: Boolean = false,
    val isMaxTreasureGrade:Boolean = false,  //true表示已满级
    val admoDisable: Boolean = false    //是否关闭广告，true=是，false=否
)
