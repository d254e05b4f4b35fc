/*
 * Sends store requests through the inherited launch helper and hands the results to LiveData
 * supplied by the caller.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdReward
import com.garvolio.idlefishfeeding.base.bean.store.WelfareBean
import kotlinx.coroutines.CoroutineScope

class StoreRepository(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
  BaseRepository(coroutineScope, errorLiveData) {
  /*福利中心*/
  fun getWelfare(welfareInfo: MutableLiveData<WelfareBean>) {
    // The success callback posts the result as-is; a reply without data goes to the error LiveData.
    launch(
      onSuccess = { data -> welfareInfo.postValue(data) }, request = { api, _, params
      -> api.getWelfare(params).apiResult().data
    })
  }

  /*看广告获取奖励*/
  fun requestStoreAdReward(
    mType: Int, rewardType: Int, position: Int,
    adReward: MutableLiveData<StoreAdReward>,
    adError: MutableLiveData<ApiError>
  ) {
    // Success data gets mType and position before posting, and a null reply is posted as null.
    // Errors get mType, position and rewardType and are posted to adError. The request body is
    // built from mType and rewardType by requestStoreAdRewardType.
    launch(onSuccess = { data ->
      data?.mType = mType
      data?.position = position
      adReward.postValue(data)
    }, onError = { errorHandled ->
      errorHandled.mType = mType
      errorHandled.position = position
      errorHandled.rewardType = rewardType
      adError.postValue(errorHandled)
    }, isShowLoading = false, request = { api, body, params ->
      api.storeAdReward(body, params)
        .apiResult().data
    }, buildRequest = {
      requestStoreAdRewardType(mType, rewardType)
    })
  }
}
