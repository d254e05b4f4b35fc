/*
 * Connects a store screen to BoosterRepository: loadStore and purchaseItem pass the repository the
 * LiveData it should fill, and observers read the results through the matching getters.
 */
package com.garvolio.idlefishfeeding.ui.booster.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.store.PurchaseBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreBean
import com.garvolio.idlefishfeeding.base.result.ApiResult
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.BoosterRepository

class BoosterViewModel : BaseViewModel() {
    /**
     * Built on first use with viewModelScope and errorLiveData, so the repository's work is tied
     * to this ViewModel's lifetime.
     */
    private val _repository by lazy { BoosterRepository(viewModelScope,errorLiveData) }
    fun getRepository(): BoosterRepository {
        return _repository
    }

    private val _storeLiveData by lazy { MutableLiveData<StoreBean>() }

    private val _purchaseLiveData by lazy { MutableLiveData<ApiResult<PurchaseBean>>() }

    fun getPurchaseLiveData():MutableLiveData<ApiResult<PurchaseBean>>{
        return _purchaseLiveData
    }

    fun getStoreLiveData(): MutableLiveData<StoreBean> {
        return _storeLiveData
    }

    fun loadStore(){
        getRepository().loadStorePropList(getStoreLiveData())
    }

    /**
     * The id is passed through unchanged, and the outcome arrives in getPurchaseLiveData().
     */
    fun purchaseItem(id: Int){
        getRepository().purchaseProp(id,getPurchaseLiveData())
    }

}
