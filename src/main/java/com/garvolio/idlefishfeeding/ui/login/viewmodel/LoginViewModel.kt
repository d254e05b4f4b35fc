/*
 * Forwards login details to a LoginRepository built with this view model's coroutine scope and the
 * inherited errorLiveData.
 */
package com.garvolio.idlefishfeeding.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.user.LoginInfoBean
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.LoginRepository

class LoginViewModel : BaseViewModel() {
    /**
     * Built lazily on first use, so the scope and errorLiveData are read then, not at
     * construction.
     */
    val loginRepository by lazy { LoginRepository(viewModelScope, errorLiveData) }
    val userLiveData by lazy { MutableLiveData<UserBean>() }

    fun login(loginInfo: LoginInfoBean) {
        // userLiveData is passed on each call rather than given to the repository once.
        loginRepository.login(loginInfo, userLiveData)
    }
}
