/*
 * Loads the user's boxes: loadBoxes passes the boxes LiveData to a lazily built GiftRepository
 * bound to viewModelScope and errorLiveData.
 */
package com.garvolio.idlefishfeeding.ui.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.GiftRepository

class GiftViewModel : BaseViewModel() {
    val boxController by lazy { GiftRepository(viewModelScope, errorLiveData) }

    val boxes by lazy { MutableLiveData<UserBoxBean>() }

    fun loadBoxes() = boxController.getUserBox(boxes)
}
