/*
 * Declares each server endpoint as a suspending Retrofit POST that answers an ApiResult wrapping
 * the typed data. The paths are relative, so they resolve under ApiClient's base URL. Every entry
 * of the header map becomes one HTTP header, including the decrypt marker that ApiClient's
 * interceptor strips before sending. Methods without a body parameter send headers only.
 */
package unnamed

import com.garvolio.idlefishfeeding.base.bean.box.AcquireBox
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordBean
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.glad.GlAd
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawBean
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawReward
import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean
import com.garvolio.idlefishfeeding.base.bean.prop.UpgradePropLevel
import com.garvolio.idlefishfeeding.base.bean.store.PurchaseBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdReward
import com.garvolio.idlefishfeeding.base.bean.store.StoreBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.base.bean.store.WelfareBean
import com.garvolio.idlefishfeeding.base.bean.user.LinkInviteBean
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.garvolio.idlefishfeeding.base.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The game server's API. Every call sends the request parameters (token, time, signature, ...) as
 * headers; a call with a request body sends it as the encrypted String from BaseRepository.
 */
interface ApiService {
    @POST("api/glAd") suspend fun glAd(@HeaderMap params: Map<String, String>): ApiResult<GlAd>
    /**
     * Endpoints taking a body receive it as a String that the scalars converter writes unchanged,
     * so the encryption done before the call is exactly what reaches the server.
     */
    @POST("api/openBox") suspend fun openBox(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<OpenBoxReward>
    @POST("api/acquireBox") suspend fun acquireBox(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<AcquireBox>
    /**
     * ApiResult<Any> leaves the data untyped: Gson turns it into maps, lists or primitives, so no
     * bean is built for it; adsEvent and userProp answer the same way.
     */
    @POST("api/submitProgress") suspend fun submitProgress(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<Any>
    /**
     * addAutoSlide and autoSlideInfo both answer a StoreInfo, the shape LocalCache.saveStore
     * copies into the auto-mode settings.
     */
    @POST("api/addAutoSlide") suspend fun addAutoSlide(@HeaderMap params: Map<String, String>): ApiResult<StoreInfo>
    @POST("api/autoSlideInfo") suspend fun autoSlideInfo(@HeaderMap params: Map<String, String>): ApiResult<StoreInfo>
    /**
     * authDevice answers a UserBean, the same type that login and verifyToken answer.
     */
    @POST("api/authDevice") suspend fun authDevice(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<UserBean>
    @POST("api/adsEvent") suspend fun adsEvent(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<Any>
    /**
     * userBox, luckyDraw, propList, storePropList, welfare and propLevel are reads that need only
     * the signed headers.
     */
    @POST("api/userBox") suspend fun getUserBox(@HeaderMap params: Map<String, String>): ApiResult<UserBoxBean>
    @POST("api/luckyDraw") suspend fun luckyDraw(@HeaderMap params: Map<String, String>): ApiResult<LuckyDrawBean>
    /**
     * propList answers the PropBean that LocalCache.savePropData reads for props 3 and 4.
     */
    @POST("api/propList") suspend fun propList(@HeaderMap params: Map<String, String>): ApiResult<PropBean>
    @POST("api/userProp") suspend fun userProp(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<Any>
    @POST("api/linkInvite") suspend fun linkInvite(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<LinkInviteBean>
    @POST("api/storePropList") suspend fun storePropList(@HeaderMap params: Map<String, String>): ApiResult<StoreBean>
    @POST("api/purchaseProp") suspend fun purchaseProp(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<PurchaseBean>
    @POST("api/luckyDrawReward") suspend fun luckyDrawReward(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<LuckyDrawReward>
    @POST("api/welfare") suspend fun getWelfare(@HeaderMap params: Map<String, String>): ApiResult<WelfareBean>
    @POST("api/storeAdReward") suspend fun storeAdReward(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<StoreAdReward>
    @POST("api/openBoxRecords") suspend fun openBoxRecords(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<OpenBoxRecordBean>
    @POST("api/propLevel") suspend fun propLevel(@HeaderMap params: Map<String, String>): ApiResult<PropLevelBean>
    @POST("api/upgradeProp") suspend fun upgradeProp(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<UpgradePropLevel>
    @POST("api/login") suspend fun login(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<UserBean>
    /** Sends a sign-in token that had not reached the server; answers the signed-in user. */
    @POST("api/verifyToken") suspend fun verifyToken(@Body body: String, @HeaderMap params: Map<String, String>): ApiResult<UserBean>
}
