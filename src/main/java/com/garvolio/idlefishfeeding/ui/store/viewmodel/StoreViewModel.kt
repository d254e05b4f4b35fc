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
     * Created on first use, so no repository exists until a request or getRepository() runs; it is
     * given this ViewModel's viewModelScope and errorLiveData.
     */
    private val repository: Lazy<StoreRepository> = lazy {
        StoreRepository(viewModelScope, errorLiveData)
    }

    // The welfare tab reads these as properties and the functions below return them.
    @get:JvmName("welfareLiveDataValue")
    val welfareLiveData: MutableLiveData<WelfareBean> by lazy { MutableLiveData<WelfareBean>() }

    @get:JvmName("adRewardLiveDataValue")
    val adRewardLiveData: MutableLiveData<StoreAdReward> by lazy { MutableLiveData<StoreAdReward>() }

    @get:JvmName("resultLiveDataValue")
    val resultLiveData: MutableLiveData<ApiError> by lazy { MutableLiveData<ApiError>() }

    fun getResultLiveData(): MutableLiveData<ApiError> = resultLiveData

    fun getRepository(): StoreRepository = repository.value

    fun getAdRewardLiveData() = adRewardLiveData
    fun requestWelfare() {
        getRepository().getWelfare(getWelfareLiveData())
    }

    fun getWelfareLiveData() = welfareLiveData

    fun loadWelfare() = requestWelfare()

    /**
     * The same LiveData instances the getters return are passed in, so observers attached through
     * those getters see the reward and any ApiError.
     */
    fun requestAdReward(type: Int, currentNum: Int, position: Int) {
        getRepository().requestStoreAdReward(type, currentNum, position, getAdRewardLiveData(), getResultLiveData())
    }
}
