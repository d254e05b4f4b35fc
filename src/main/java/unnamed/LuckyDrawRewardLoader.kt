package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawReward
import kotlinx.coroutines.CoroutineScope

class LuckyDrawRewardLoader(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {
    fun loadLuckyDrawReward(
        FMode: Int,
        luckyDrawReward: MutableLiveData<LuckyDrawReward>,
        rewardError: MutableLiveData<ApiError>,
    ) {
        // Errors are tagged with FMode before posting, so rewardError observers know which mode
        // failed; postValue lets this run off the main thread.
        launch(success = { result ->
            luckyDrawReward.postValue(result)
        }, fail = { error ->
            error.setMode(FMode)
            rewardError.postValue(error)
        }, showLoading = false, fetch = {
            requestLuckyDrawRewardV2(FMode)
        }) { service, path, headers ->
            service.luckyDrawReward(path, headers).apiResult().data
        }
    }


}
