package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawReward
import kotlinx.coroutines.CoroutineScope

class LuckyDrawRewardLoader(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {
    fun loadLuckyDrawReward(
        mode: Int,
        luckyDrawReward: MutableLiveData<LuckyDrawReward>,
        rewardError: MutableLiveData<ApiError>,
    ) {
        // Errors are tagged with mode before posting, so rewardError observers know which mode
        // failed; postValue lets this run off the main thread.
        launch(success = { result ->
            luckyDrawReward.postValue(result)
        }, fail = { error ->
            error.setMode(mode)
            rewardError.postValue(error)
        }, showLoading = false, fetch = {
            requestLuckyDrawRewardV2(mode)
        }) { service, body, params ->
            service.luckyDrawReward(body, params).apiResult().data
        }
    }


}
