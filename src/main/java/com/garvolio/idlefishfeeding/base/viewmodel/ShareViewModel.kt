/*
 * Holds a set of one-shot event channels, each an UnPeekLiveData created lazily, so that screens
 * sharing one instance can signal each other. A poster sets a value on a channel, and observers of
 * that channel react; most channels carry Unit and only mark that something happened. A few
 * channels carry a StoreInfo, UserBoxBean, String, Boolean or Int payload. The class has no other
 * state or methods.
 */
package com.garvolio.idlefishfeeding.base.viewmodel

import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Posts reach only observers of the same instance, so posters and observers must get this
 * ViewModel from the same owner scope.
 */
class ShareViewModel : BaseViewModel() {
    /**
     * Kotlin's default lazy is synchronized, so the first access from any thread creates the
     * channel exactly once.
     */
    val userLoadedEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val payEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val currencyUpdateEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val copyEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val openEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val switchEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val navigateEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val autoAdEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    /**
     * Observers of typed channels such as this one get the posted object itself, so they should
     * treat it as read-only.
     */
    val storeInfoEvent: UnPeekLiveData<StoreInfo> by lazy { UnPeekLiveData() }
    val rewardVideoEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val retryCancelEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val reloadEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    /**
     * Both titleText and messageText carry the text to show rather than only a signal.
     */
    val titleText: UnPeekLiveData<String> by lazy { UnPeekLiveData() }
    val skillUpgradeEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val backEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val userBoxEvent: UnPeekLiveData<UserBoxBean> by lazy { UnPeekLiveData() }
    val luckyDrawDotEvent: UnPeekLiveData<Boolean> by lazy { UnPeekLiveData() }
    /**
     * The Int channels here carry only a number; what it means is left to the poster and observer.
     */
    val propUpdateEvent: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val indexEvent: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val deleteEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val saveEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val messageText: UnPeekLiveData<String> by lazy { UnPeekLiveData() }
    val selectEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val closeEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val refreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }

    /** Events that only the main screen observes; their posters are the main screen's own. */
    val propLoadedEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    /**
     * These stay Unit signals, so an observer that needs data must fetch it itself.
     */
    val submitProgressEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val luckyDrawEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val giftEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val rewardAdEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val userRefreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val propRefreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val usePropEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val countingEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val diamondAnimEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
}
