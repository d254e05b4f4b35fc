/*
 * Base view model that gives subclasses one shared stream to post ApiErrors to, which screens
 * observe.
 */
package com.garvolio.idlefishfeeding.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiError

/** A view model whose requests report their failures to errorLiveData. */
open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<ApiError>()
}
