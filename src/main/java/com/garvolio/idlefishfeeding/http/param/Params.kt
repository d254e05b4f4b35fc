/*
 * Bundles the body fields for API requests into one ApiRequest subclass. Every field is nullable
 * and defaults to null, so each call names only the fields its endpoint needs and leaves the rest
 * unset.
 */
package com.garvolio.idlefishfeeding.http.param

import androidx.annotation.Keep
import com.garvolio.idlefishfeeding.base.bean.user.LoginInfoBean
import com.garvolio.idlefishfeeding.http.utils.AndroidAdsParam
import unnamed.ApiRequest

@Keep
class Params(
    val device: AndroidAdsParam? = null,
    val type: Int? = null,
    val propId: Int? = null,
    val productId: Int? = null,
    val pageSize: Int? = null,
    val currentLevel: String? = null,
    val treasureType: Int? = null,
    val currentCount: Int? = null,
    val pageNum: Int? = null,
    val adId: Int? = null,
    val operateType: Int? = null,
    val inviteCode: String? = null,
    val loginInfo: LoginInfoBean? = null,
    val callbackData: String? = null,
    val payee: String? = null,
    val accountId: String? = null,
    val giftBoxId: String? = null,
    val qrCode: String? = null,
    val itemId: String? = null,
    val count: String? = null,
    val totalMoney: String? = null,
    val autograph: String? = null,
) : ApiRequest()
