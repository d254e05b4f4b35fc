/*
 * Exposes store data to the UI as LiveData: each public method hands the matching LiveData to a
 * lazily built StoreRepository, which fills it, so callers observe the properties and then call
 * loadWelfare or requestAdReward.
 */
package com.garvolio.idlefishfeeding.ui.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdReward
import com.garvolio.idlefishfeeding.base.bean.store.WelfareBean
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.ApiError
import unnamed.StoreRepository

class StoreViewModel : BaseViewModel() {
    /**
     * Created on the first getRepository call with viewModelScope and the base class's
     * errorLiveData, so every request made through this view model shares one repository instance.
     */
    private val repository: Lazy<StoreRepository> = lazy {
        StoreRepository(viewModelScope, errorLiveData)
    }

    val welfareLiveData: MutableLiveData<WelfareBean> by lazy { MutableLiveData<WelfareBean>() }

    val adRewardLiveData: MutableLiveData<StoreAdReward> by lazy { MutableLiveData<StoreAdReward>() }

    val resultLiveData: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }

    fun getRepository(): StoreRepository = repository.value

    fun loadWelfare() {
        getRepository().getWelfare(welfareLiveData)
    }

    /**
     * The same LiveData instances the properties hold are passed in, so observers attached through
     * those properties see the reward and any ApiError.
     */
    fun requestAdReward(type: Int, currentNum: Int, position: Int) {
        getRepository().requestStoreAdReward(type, currentNum, position, adRewardLiveData, resultLiveData)
    }
}
