/*
 * Forwards lucky-draw reward requests to a loader built on this view model's coroutine scope and
 * inherited error LiveData, handing it the reward and ApiError LiveData fields as targets.
 */
package com.garvolio.idlefishfeeding.ui.luckydraw.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawReward
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel

import unnamed.ApiError
import unnamed.LuckyDrawRewardLoader

class LuckyViewModel : BaseViewModel() {
    val loader: LuckyDrawRewardLoader by lazy {
        LuckyDrawRewardLoader(viewModelScope, errorLiveData)
    }
    val rewardLiveData: MutableLiveData<LuckyDrawReward> by lazy {
        MutableLiveData()
    }
    val resultLiveData: MutableLiveData<ApiError> by lazy {
        MutableLiveData()
    }

    /**
     * mode is passed through unchanged; the first call also creates the lazy loader.
     */
    fun loadReward(mode: Int) {
        loader.loadLuckyDrawReward(mode, rewardLiveData, resultLiveData)
    }
}
