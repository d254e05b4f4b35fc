/*
 * Home-screen repository that wraps each server call in the inherited request, passing up to four
 * lambdas: success posts the result into a LiveData the caller supplies, error posts the ApiError
 * into a second LiveData, requestParam builds the request body, and block calls the apiService
 * endpoint and unwraps apiResult(). The constructor's coroutineScope and errorLiveData go straight
 * to BaseRepository2. Results leave through postValue, so observers get them on the main thread.
 * Some calls also read or write AppPreferences (progressBoxType, isInstallReferrerValidation,
 * pendingToken) or post to EventBus. submitProgress and requestUserProp post values built from
 * their own arguments rather than from the response data.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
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
import kotlinx.coroutines.CoroutineScope

/*
* 首页仓库类
* */
class MainRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiError>
) : BaseRepository2(coroutineScope, errorLiveData) {


    /*
    * 鱼肝广告
    * */
    fun requestGlAd(glAds: MutableLiveData<GlAd>) =
        request(
            success = { glAd ->
                glAds.postValue(glAd)
            }, isDecrypt = false,
            block = { apiService, _, params ->
                apiService.glAd(params).apiResult().data
            })


    /*开启宝箱*/
    fun openUserBox(
        treasureId: String,
        openBoxReward: MutableLiveData<OpenBoxReward>,
        openBoxError: MutableLiveData<ApiError>
    ) =
        request(success = { reward ->
            openBoxReward.postValue(reward)
        }, error = {
            openBoxError.postValue(it)
        }, isDecrypt = true, requestParam = {
            this.requestOpenBox(treasureId)
        }, block = { apiService, encryptData, params ->
            apiService.openBox(encryptData, params).apiResult().data
        })

    /*获取用户的宝箱信息*/
    fun acquireUserBox(
        acquireBox: MutableLiveData<AcquireBox>,
        acquireBoxError: MutableLiveData<ApiError>
    ) =
        request(success = { box ->
            acquireBox.postValue(box)
        }, error = {
            acquireBoxError.postValue(it)
        }, isDecrypt = false, requestParam = {
            requestBoxType(AppPreferences.progressBoxType)
        }, block = { apiService, encryptData, params ->
            apiService.acquireBox(encryptData, params).apiResult().data
        })

    /*提交上报游戏进度*/
    fun submitProgress(
        count: String,
        totalMoney: String,
        hasReward: Boolean,
        updateProgress: MutableLiveData<MoneyBen>
    ) =
        request(
            success = {
                updateProgress.postValue(MoneyBen(count, hasReward))
            }, requestParam = {
                submitProgress(count, totalMoney)
            }, block = { apiService, encryptData, params ->
                apiService.submitProgress(encryptData, params).apiResult()
            })

    /*
    * 玩家自动上分请求
    * */
    fun requestAddAutoSlide(
        addAutoSlide: MutableLiveData<StoreInfo>,
        addAutoError: MutableLiveData<ApiError>
    ) = request(success = {
        addAutoSlide.postValue(it)
    }, error = {
        addAutoError.postValue(it)
    }, block = { apiService, _, params ->
        apiService.addAutoSlide(params).apiResult().data
    })

    /*
    * 获取自动上分的资讯
    * */
    fun requestAutoSlideInfo(autoSlideInfo: MutableLiveData<StoreInfo>) =
        request(success = {
            autoSlideInfo.postValue(it)
        }, block = { apiService, _, params ->
            apiService.autoSlideInfo(params).apiResult().data
        })

    /*
    * 玩家登录
    * */
    fun authDevice(authDevices: MutableLiveData<UserBean>, authError: MutableLiveData<ApiError>) =
        request(success = {
            authDevices.postValue(it)
        }, error = {
            authError.postValue(it)
        }, isDecrypt = false, skipToken = true, requestParam = {
            requestParamAuthDeviceParam(1)
        }, block = { apiService, encryptData, params ->
            apiService.authDevice(encryptData, params).apiResult().data
        })

    /*
    * 广告事件上报
    * */
    fun requestAdsEvent(adsType: Int, eventType: Int) =
        request(isDecrypt = false, requestParam = {
            requestAdsEvent(adsType, eventType)
        }, block = { apiService, encryptData, params ->
            apiService.adsEvent(encryptData, params).apiResult().data
        })

    //历史捕获红包库存
    fun getUserBox(userBox: MutableLiveData<UserBoxBean>) =
        request(success = {
            userBox.postValue(it)
        }, isDecrypt = false, block = { apiService, _, params ->
            apiService.getUserBox(params).apiResult().data
        })


    /*
    * 获取幸运抽奖相关信息
    * */
    fun requestLuckyDrawInfo(show: Boolean, luckyDrawInfo: MutableLiveData<LuckyDrawBean>) =
        request(success = {
            it?.run {
                // The show flag is set on the returned bean before it is posted. If the server
                // data is null, it?.run skips this step and null is still posted to luckyDrawInfo.
                this.isShow = show
            }
            luckyDrawInfo.postValue(it)
        }, isDecrypt = true, block = { apiService, _, params ->
            apiService.luckyDraw(params).apiResult().data
        })

    //道具详情接口
    fun propListInfo(listInfo: MutableLiveData<PropBean>, propListError: MutableLiveData<ApiError>) {
        // Unlike most siblings, this method has a block body, so it returns Unit instead of
        // whatever request returns. Failures go to propListError as well as to whatever request
        // does with its own error handling.
        request(success = {
            listInfo.postValue(it)
        }, error = {
            propListError.postValue(it)
        }, isDecrypt = true, block = { apiService, _, params ->
            apiService.propList(params).apiResult().data
        })
    }

    //道具使用接口
    fun requestUserProp(propId: Int, requestProp: MutableLiveData<RequestProp>) {
        // The block returns apiResult() without .data, so success ignores the server payload. It
        // posts a new RequestProp built from propId, which lets the observer know which prop was
        // used.
        request(success = {
            requestProp.postValue(RequestProp(propId))
        }, isDecrypt = true, requestParam = { requestPropId(propId) }, block = { apiService, encryptData, params ->
            apiService.userProp(encryptData, params).apiResult()
        })
    }

    /*
    * 邀请好友
    * */
    fun installReferrerCall(callbackData: String, retryCount: Int = 0) {
        // Success does nothing when the server data is null. Only a non-null result updates the
        // stored flag or fires the event.
        request(success = {
            it?.run {
                // The flag is stored whatever its value, so a false response overwrites an earlier
                // true.
                AppPreferences.isInstallReferrerValidation = isOpenExchange
                // The event only fires when the server opens the exchange. It carries Unit, so
                // observers learn only that it happened.
                if (isOpenExchange){
                    // Posting through the shared EventBus lets screens that never called this
                    // method react to the opened exchange.
                    EventBus.instance.openExchangeEvent.postValue(Unit)
                }
            }
        }, error = {
            // 请求失败时重试
            if (retryCount <= 5) {
                // Failed calls retry by recursion, with no delay between attempts. Starting from
                // the default 0, a call with count 5 that fails still retries with count 6, and a
                // failure at 6 stops. That gives up to six retries, or seven attempts in all. A
                // caller passing a count above 5 gets no retry.
                installReferrerCall(callbackData, retryCount + 1)
            }
        }, isDecrypt = false
            , requestParam = { requestInstallReferrerParam(callbackData) }
            , block = { apiService, encryptData, params ->
                apiService.linkInvite(encryptData, params).apiResult().data
            })
    }

    /*
    * 补交未送达的登录凭证
    * */
    fun verifyToken(token: String, user: MutableLiveData<UserBean>) =
        request(success = {
            // The token has reached the server; it is not sent again.
            AppPreferences.pendingToken = ""
            user.postValue(it)
        }, requestParam = { requestVerifyToken(token) }, block = { apiService, encryptData, params ->
            apiService.verifyToken(encryptData, params).apiResult().data
        })
}
