/*
 * Builds the body of each API call as a Params object typed as ApiRequest. Each builder sets only
 * the fields that call uses and leaves the rest at Params' defaults. Callers pick the builder for
 * the endpoint and pass raw values; nothing here validates or converts them.
 */
package com.garvolio.idlefishfeeding.http.param

import com.garvolio.idlefishfeeding.base.bean.user.LoginInfoBean
import com.garvolio.idlefishfeeding.http.utils.DeviceParams
import unnamed.ApiRequest

/** The request bodies of the API calls, one builder per call. */
object RequestParam {
    fun requestOpenBox(treasureId: String): ApiRequest = Params(giftBoxId = treasureId)

    fun requestBoxType(type: Int): ApiRequest = Params(treasureType = type)

    /** count: the progress reached; totalMoney: the player's money in plain form. */
    fun submitProgress(count: String, totalMoney: String): ApiRequest = Params(count = count, totalMoney = totalMoney)

    /** Device sign-in: this device's fingerprint and the sign-in type. */
    fun requestParamAuthDeviceParam(type: Int): ApiRequest = Params(device = DeviceParams.collect(), type = type)

    /** adsType: the in-house ad's id; eventType: what the player did with it. */
    fun requestAdsEvent(adsType: Int, eventType: Int): ApiRequest = Params(adId = adsType, operateType = eventType)

    fun requestPropId(propId: Int): ApiRequest = Params(propId = propId)

    fun requestInstallReferrerParam(callbackData: String): ApiRequest = Params(callbackData = callbackData)

    /** mode: the number of draws the player has already used. */
    fun requestLuckyDrawRewardV2(mode: Int): ApiRequest = Params(currentCount = mode)

    /**
     * mType is sent as type and rewardType as currentCount.
     */
    fun requestStoreAdRewardType(mType: Int, rewardType: Int): ApiRequest = Params(type = mType, currentCount = rewardType)

    fun requestRecords(pageNum: Int, pageSize: Int): ApiRequest = Params(pageNum = pageNum, pageSize = pageSize)

    fun requestUpgradeProp(propId: Int, type: Int, currentLevel: String): ApiRequest =
        Params(propId = propId, type = type, currentLevel = currentLevel)

    /**
     * The type is fixed at 2 for this call, while the device sign-in passes its own type.
     */
    fun requestLogin(loginInfo: LoginInfoBean): ApiRequest = Params(loginInfo = loginInfo, type = 2)

    /**
     * The token is sent in the autograph field.
     */
    fun requestVerifyToken(token: String): ApiRequest = Params(autograph = token)
}
