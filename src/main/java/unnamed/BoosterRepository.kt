package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.store.PurchaseBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreBean
import com.garvolio.idlefishfeeding.base.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class BoosterRepository(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) : BaseRepository(coroutineScope, errorLiveData) {

    fun loadStorePropList(storeList:MutableLiveData<StoreBean>) {
        // Posts only the data part of the result; the body is not used.
        launch(api = { api, _, params ->
            api.storePropList(params).apiResult().data
        }, requestAction = { storeList.postValue(it) })
    }

    fun purchaseProp(id: Int, purchaseData: MutableLiveData<ApiResult<PurchaseBean>>) {
        // Sends the body and posts the whole ApiResult rather than just its data.
        launch(api = { api, body, params ->
            api.purchaseProp(body, params).apiResult()
        }, requestAction = { purchaseData.postValue(it) }, requestParamAction = {
            requestPropId(id)
        })
    }
}
