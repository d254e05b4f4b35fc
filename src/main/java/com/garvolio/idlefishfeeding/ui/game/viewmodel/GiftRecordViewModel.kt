/*
 * Exposes pages of box-opening records as LiveData. loadRecords hands each request, with the
 * records LiveData, to a lazily built RecordController that shares this ViewModel's viewModelScope
 * and errorLiveData.
 */
package com.garvolio.idlefishfeeding.ui.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordBean
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.RecordController

class GiftRecordViewModel : BaseViewModel() {
    val recordController by lazy { RecordController(viewModelScope, errorLiveData) }

    /**
     * Created on first access and handed to the controller on every loadRecords call.
     */
    val records by lazy { MutableLiveData<OpenBoxRecordBean>() }

    /**
     * page and loadType (0 refresh, 1 load more) go to the controller unchanged.
     */
    fun loadRecords(page: Int, loadType: Int) = recordController.fetchRecords(page, loadType, records)
}
