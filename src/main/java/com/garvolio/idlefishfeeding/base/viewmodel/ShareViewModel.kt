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

    /** Events that only the main screen observes; their posters are the main screen's own. */
    val propLoadedEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val submitProgressEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val luckyDrawEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val giftEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val rewardAdEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val userRefreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val propRefreshEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val usePropEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val countingEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }
    val diamondAnimEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }

    /*
     * One event posted under one name and observed under another: each further name below is the
     * same LiveData as the event it stands beside.
     */
    /** Gold or diamonds changed (a purchase, a reward, a login): the main screen re-reads both. */
    val goldUpdateEvent get() = resetEvent
    val currencyUpdateEvent get() = resetEvent
    fun currencyChangedEvent() = resetEvent

    /** Prop counts changed (-1: unknown, reload them). */
    val propUpdateEvent get() = countEvent
    fun itemRewardEvent() = countEvent

    /** Whether lucky draws remain (the lucky-draw dot). */
    val luckyDrawDotEvent get() = flagEvent
    fun luckyDrawAvailableEvent() = flagEvent

    /** The player's new money balance. */
    val userMoneyEvent get() = titleText

    fun getUserBoxLiveData() = userBoxEvent

    /** The auto-click store row's state. */
    val storeLiveData get() = storeInfoEvent

    /** A box in the gift list was tapped: back to the main screen to acquire it. */
    val boxClickEvent get() = backEvent
    val backMainEvent get() = backEvent

    /** The auto-click row was tapped: the main screen plays the auto-mode rewarded video. */
    val autoAdEvent get() = loginEvent

    /** The auto-mode video was watched and the store reloads: the auto row shows loading. */
    val rewardVideoEvent get() = updateEvent

    /** The store reload's retry was cancelled: the auto row stops loading. */
    val retryTrigger get() = logoutEvent

    /** A skill was upgraded: the main screen re-reads the skill effects. */
    val saveDataEvent get() = dialogEvent

    /** The user is loaded: the skills tab loads its list. */
    val userTrigger get() = shareEvent
}
