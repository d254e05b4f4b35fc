/*
 * Forwards each screen request to one shared MainRepository and hands it the LiveData that should
 * receive the reply, so no method returns a value and the UI learns results only by observing
 * these fields. Most requests get one data LiveData, and several also get a paired ApiError
 * LiveData for failures. handleCallback and updateResult pass no LiveData at all, so their outcome
 * never reaches this class.
 */
package com.garvolio.idlefishfeeding.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.box.AcquireBox
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.glad.GlAd
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawBean
import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.base.bean.prop.RequestProp
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.base.bean.user.MoneyBen
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.ApiError
import unnamed.MainRepository

class MainViewModel : BaseViewModel() {

    /**
     * Built on first use with viewModelScope and the base class's errorLiveData, so every
     * forwarded call goes through the same repository instance.
     */
    val actionHandler: MainRepository by lazy {
        MainRepository(viewModelScope, errorLiveData)
    }

    /**
     * Passed by both requestUserInfo and verifyToken, so observers of this field receive the user
     * from either call.
     */
    val userBeanData: MutableLiveData<UserBean> by lazy { MutableLiveData<UserBean>() }
    val userActionResult: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }
    val luckyDrawData: MutableLiveData<LuckyDrawBean> by lazy { MutableLiveData<LuckyDrawBean>() }
    val propData: MutableLiveData<PropBean> by lazy { MutableLiveData<PropBean>() }
    val propResult: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }
    val userBoxData: MutableLiveData<UserBoxBean> by lazy { MutableLiveData<UserBoxBean>() }
    val openBoxRewardData: MutableLiveData<OpenBoxReward> by lazy { MutableLiveData<OpenBoxReward>() }
    val openBoxResult: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }
    val acquireBoxData: MutableLiveData<AcquireBox> by lazy { MutableLiveData<AcquireBox>() }
    val acquireBoxResult: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }
    val requestPropData: MutableLiveData<RequestProp> by lazy { MutableLiveData<RequestProp>() }
    val moneyData: MutableLiveData<MoneyBen> by lazy { MutableLiveData<MoneyBen>() }
    /**
     * storeInfoState and storeInfoData hold the same type but are passed by different calls:
     * refreshStoreState fills this one, while requestStoreLoad fills the next, with its failures
     * going to storeResult.
     */
    val storeInfoState: MutableLiveData<StoreInfo> by lazy { MutableLiveData<StoreInfo>() }
    val storeInfoData: MutableLiveData<StoreInfo> by lazy { MutableLiveData<StoreInfo>() }
    val storeResult: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }
    val adData: MutableLiveData<GlAd> by lazy { MutableLiveData<GlAd>() }

    fun refreshStoreState() {
        actionHandler.requestAutoSlideInfo(storeInfoState)
    }

    fun loadAd() {
        actionHandler.requestGlAd(adData)
    }

    /**
     * The lucky-draw dialog opens on the reply only when the caller passes true.
     */
    fun loadLuckyDraw(isShow: Boolean = false) {
        actionHandler.requestLuckyDrawInfo(isShow, luckyDrawData)
    }


    fun requestProp(propId: Int) {
        actionHandler.requestUserProp(propId, requestPropData)
    }

    fun reportProgress(progress: String, totalMoney: String, isAcquire: Boolean) {
        // progress and totalMoney are passed on as strings unchanged, and only moneyData is
        // passed, with no error field of this class.
        actionHandler.submitProgress(progress, totalMoney, isAcquire, moneyData)
    }


    fun requestAcquireBox() {
        // Success goes to acquireBoxData and failure to acquireBoxResult, so a screen needs both
        // observers to learn the outcome.
        actionHandler.acquireUserBox(acquireBoxData, acquireBoxResult)
    }


    fun requestUserInfo() {
        actionHandler.authDevice(userBeanData, userActionResult)
    }


    fun requestUserBox() {
        // Unlike the other box calls, only a data LiveData is passed, so none of this class's
        // error fields is handed to this request.
        actionHandler.getUserBox(userBoxData)
    }

    fun handleCallback(callbackData: String) {
        actionHandler.installReferrerCall(callbackData)
    }


    fun openTreasure(treasureId: String) {
        actionHandler.openUserBox(treasureId, openBoxRewardData, openBoxResult)
    }

    fun requestStoreLoad() {
        actionHandler.requestAddAutoSlide(storeInfoData, storeResult)
    }

    fun requestPropLoad() {
        actionHandler.propListInfo(propData, propResult)
    }

    fun updateResult(type: Int, adJudge: Int) {
        // Fire-and-forget: no field of this class is passed for the reply.
        actionHandler.requestAdsEvent(type, adJudge)
    }

    /**
     * Sends a sign-in token that had not reached the server; the user it signs in arrives like
     * any other sign-in.
     */
    fun verifyToken(token: String) {
        actionHandler.verifyToken(token, userBeanData)
    }
}
