package com.garvolio.idlefishfeeding.base.viewmodel

import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ShareViewModel : BaseViewModel() {
    /**
     * Each holder is created on first access; Kotlin's default lazy is synchronized, so concurrent
     * first reads get the same instance. UnPeekLiveData does not replay an earlier value to an
     * observer that subscribes later, so each event fires once instead of again on
     * re-subscription.
     */
    val shareEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val payEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val resetEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val copyEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val openEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val switchEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val navigateEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val loginEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val storeInfoEvent: UnPeekLiveData<StoreInfo> by lazy { UnPeekLiveData() }
    val updateEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val logoutEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val reloadEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    /**
     * Because of that non-replay rule, a screen that starts observing after a title was set will
     * not receive it.
     */
    val titleText: UnPeekLiveData<String> by lazy { UnPeekLiveData() }
    val dialogEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val backEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val userBoxEvent: UnPeekLiveData<UserBoxBean> by lazy { UnPeekLiveData() }
    val flagEvent: UnPeekLiveData<Boolean> by lazy { UnPeekLiveData() }
    val countEvent: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val indexEvent: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val deleteEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val saveEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val messageText: UnPeekLiveData<String> by lazy { UnPeekLiveData() }
    val selectEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val closeEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val refreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
}
