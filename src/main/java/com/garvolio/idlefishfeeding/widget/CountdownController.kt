/*
 * A single shared controller runs several tick-driven countdowns and passes their progress to
 * callbacks stored by its setters, one per kind, so a later set replaces the earlier one.
 * startCountdowns checks AppPreferences flags and loads stored progress in milliseconds. It then
 * starts a main timer whose ticks call the resume listener and, if progress remains, a 200 timer
 * that counts it down, saves it and fires the timeout at zero. stopCountdown saves progress and
 * marks the controller stopped, and resume continues from the saved value. The lucky, idle and
 * caller-supplied countdowns keep their own state apart from these.
 */
package com.garvolio.idlefishfeeding.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvolio.idlefishfeeding.widget.countdowntime.LifeCountdownTimer
import unnamed.AppPreferences

/**
 * 倒计时控制器
 *
 */
class CountdownController private constructor() {
    /**
     * 倒计时每次回调
     * (参数:剩余秒数,倒计时下标)
     *
     */
    private var onCountdownTick: ((Int, Int) -> Unit)? = null

    /**
     * 倒计时完成回调
     * (参数:倒计时下标)
     *
     */
    private var onCountdownFinish: ((Int) -> Unit)? = null

    /**
     * lucky 倒计时每次回调
     * (参数:剩余秒数)
     *
     */
    private var onLuckyTick: ((Int) -> Unit)? = null

    /**
     * lucky 倒计时完成回调
     *
     */
    private var onLuckyFinish: (() -> Unit)? = null
    private var onLuckyTimeLeft: ((Int) -> Unit)? = null
    private var onIdleTimeout: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var onFinishListener: (() -> Unit)? = null
    private var onTimeoutListener: (() -> Unit)? = null
    private var onResumeListener: (() -> Unit)? = null

    private var onSecondsTick: ((Int) -> Unit)? = null
    private var onSecondsUpdate: ((Int) -> Unit)? = null

    /**
     * Starts true and becomes false only once startCountdowns passes its checks; stopCountdown
     * sets it back, and any main or seconds tick that sees it true cancels the timers.
     */
    private var stopped: Boolean = true
    /**
     * Base main-timer interval; while stored progress remains the main timer runs at a third of
     * it, so 5000 gives 1666 by integer division.
     */
    private var intervalMillis: Int = 5000
    /**
     * Auto-click progress in milliseconds, loaded by startCountdowns and written back by each
     * seconds tick and by stopCountdown.
     */
    private var remainingTime: Int = 0

    private var mainTimer: LifeCountdownTimer? = null
    private var secondaryTimer: LifeCountdownTimer? = null
    private var luckyTimer: LifeCountdownTimer? = null

    private var lastActivityTime = 0L
    private var idleTimer: LifeCountdownTimer? = null
    private var luckyRemainingMillis = (1000 * 6).toLong()
    /**
     * checkIdle fires the idle timeout once more than 30000 ms pass since the last recorded
     * activity.
     */
    private var idleThresholdMillis: Long = 1000 * 30


    companion object {
        private val lazyInstance: Lazy<CountdownController> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CountdownController()
        }

        fun getInstance(): CountdownController {
            return lazyInstance.value
        }
    }

    /**
     * 重置上次活动时间
     *
     */
    fun updateLastActivityTime() {
        lastActivityTime = System.currentTimeMillis()
    }

    /**
     * 启动空闲倒计时
     *
     * @param owner
     */
    fun startIdleTimer(owner: LifecycleOwner) {
        // Each user load calls this: the timer and its one tick listener are made on the first.
        if (idleTimer == null)
            idleTimer = LifeCountdownTimer(owner,
                200).apply { addTimeListener { checkIdle() } }
        updateLastActivityTime()
    }

    /**
     * 设置空闲超时监听器
     *
     * @param listener
     */
    fun setOnIdleTimeout(listener: () -> Unit) {
        this.onIdleTimeout = listener
    }

    /**
     * 设置取消监听器
     *
     * @param listener
     */
    fun setOnCancelListener(listener: () -> Unit) {
        this.onCancelListener = listener
    }

    /**
     * 设置结束监听器
     *
     * @param listener
     */
    fun setOnFinishListener(listener: () -> Unit) {
        this.onFinishListener = listener
    }

    /**
     * 设置超时监听器
     *
     * @param listener
     */
    fun setOnTimeoutListener(listener: () -> Unit) {
        this.onTimeoutListener = listener
    }

    /**
     * 设置恢复监听器
     *
     * @param listener
     */
    fun setOnResumeListener(listener: () -> Unit) {
        this.onResumeListener = listener
    }

    /**
     * 设置秒钟滴答监听器
     *
     * @param listener
     */
    fun setOnSecondsTick(listener: (Int) -> Unit) {
        this.onSecondsTick = listener
    }

    /**
     * 设置秒钟更新监听器
     *
     * @param listener
     */
    fun setOnSecondsUpdate(listener: (Int) -> Unit) {
        this.onSecondsUpdate = listener
    }

    /**
     * 设置倒计时间隔（毫秒）
     *
     * @param intervalMillis
     */
    fun setIntervalMillis(intervalMillis: Int) {
        this.intervalMillis = intervalMillis
        // Restarts at once so the new interval takes effect; the flags and stored progress are
        // reread as well.
        startCountdowns()
    }

    /**
     * Start
     *
     * @param intervalMs
     */
    fun startCountdown(intervalMs: Int) {
        // The old main timer is cancelled first so only the newest one drives tickResumeCheck.
        mainTimer?.cancelAll()
        // Both flags are read once and captured by the listener, so a preference change is seen
        // only after the next start.
        val canAutoClick = AppPreferences.isUserContinue()
        val isNotMaxTreasureLevel = AppPreferences.isMaxTreasureLevel().not()
        mainTimer = LifeCountdownTimer(ProcessLifecycleOwner.get(), intervalMs).apply {
            addTimeListener { tickResumeCheck(canAutoClick, isNotMaxTreasureLevel) }
        }
    }

    private fun tickSeconds(canAutoClick: Boolean, isNotMaxTreasureLevel: Boolean) {
        if (stopped || remainingTime < 0 || canAutoClick.not() || isNotMaxTreasureLevel.not()) {
            cancelCountdowns()
            return
        }
        // Each tick removes 200 ms; from 300100 the first tick reports 299 s, and tick 1501
        // reaches -100, reported as 0 s, then stores 0 and fires the timeout.
        remainingTime -= 200
        onSecondsTick?.invoke(remainingTime / 1000)
        onSecondsUpdate?.invoke(remainingTime / 1000)
        AppPreferences.setAutoClickProgress(remainingTime)
        if (remainingTime <= 0) {
            AppPreferences.setAutoClickProgress(0)
            cancelCountdowns()
            onTimeoutListener?.invoke()
        }
    }

    private fun tickResumeCheck(canAutoClick: Boolean, isNotMaxTreasureLevel: Boolean) {
        // Unlike tickSeconds, only the main timer is cancelled here and no listeners run.
        if (stopped || canAutoClick.not() || isNotMaxTreasureLevel.not()) {
            mainTimer?.cancelAll()
        } else {
            onResumeListener?.invoke()
        }
    }

    /**
     * 启动倒计时
     *
     */
    fun startCountdowns() {
        val canAutoClick = AppPreferences.isUserContinue()
        val isNotMaxTreasureLevel = AppPreferences.isMaxTreasureLevel().not()
        remainingTime = AppPreferences.getAutoClickProgress()
        // Nothing starts when isUserContinue is false, the hint-dialog setting is on, or
        // isMaxTreasureLevel returns true.
        if (canAutoClick.not() || AppPreferences.isSettingIsShowHintDialog() || isNotMaxTreasureLevel.not()) {
            cancelCountdowns()
            return
        }
        stopped = false
        if (remainingTime > 0) {
            startCountdown(intervalMillis / 3)
            // The earlier seconds timer is cancelled so remainingTime is decremented by one
            // listener only.
            secondaryTimer?.cancelAll()
            secondaryTimer = LifeCountdownTimer(
                ProcessLifecycleOwner.get(), 200
            ).apply {
                addTimeListener { tickSeconds(canAutoClick, isNotMaxTreasureLevel) }
            }
        } else {
            // With no stored progress only the main timer runs, at the full interval, and no
            // timeout is counted.
            startCountdown(intervalMillis)
        }
    }

    /**
     * 停止倒计时
     *
     */
    fun stopCountdown() {
        // Saving remainingTime lets resume continue from this point instead of from 0.
        AppPreferences.setAutoClickProgress(remainingTime)
        stopped = true
        cancelCountdowns()
    }

    /**
     * Resume
     *
     */
    fun resume() {
        startCountdowns()
    }

    /**
     * 重置进度并开始倒计时
     *
     */
    fun resetAndStart() {
        // 300100 ms of progress, so the seconds timer counts down about 300 s before the timeout
        // listener fires.
        AppPreferences.setAutoClickProgress(300100)
        startCountdowns()
    }

    /**
     * 取消所有倒计时
     *
     */
    fun cancelCountdowns() {
        mainTimer?.cancelAll()
        secondaryTimer?.cancelAll()
        // Both listeners run on every cancel, including early returns from startCountdowns and
        // failed tick checks.
        onCancelListener?.invoke()
        onFinishListener?.invoke()
    }






    // 自定义倒计时
    fun startTimedCountdown(countdownTimer: LifeCountdownTimer, time: Int = 30100) {
        // Each call keeps its own counter in this closure and adds another listener, so two calls
        // on one timer run two counters.
        var luckyTime = time
        countdownTimer.addTimeListener {
            // 100 per tick: from the default 30100 the first tick reports 30 and tick 301 reaches
            // 0, fires onLuckyFinish and cancels the timer.
            luckyTime -= 100
            onLuckyTick?.invoke(luckyTime / 1000)
            if (luckyTime <= 0) {
                onLuckyFinish?.invoke()
                countdownTimer.cancelAll()
            }
        }
    }

    // 自定义倒计时
    fun addCountdownTickListener(countdownTimer: LifeCountdownTimer, finishIndex: Int, time: Int = 30100) {
        var counttime = time
        countdownTimer.addTimeListener {
            // The check runs before the decrement, so with 30100 and 200 per tick the value
            // reaches -100 on tick 151 and finish fires on tick 152, which still reports a tick of
            // 0 s.
            if (counttime <= 0) {
                onCountdownFinish?.invoke(finishIndex)
                countdownTimer.cancelAll()
            }
            counttime -= 200
            onCountdownTick?.invoke(counttime / 1000, finishIndex)
        }
    }

    fun setOnLuckyFinish(listener: () -> Unit) {
        this.onLuckyFinish = listener
    }

    fun setOnLuckyTick(listener: (Int) -> Unit) {
        this.onLuckyTick = listener
    }

    fun setOnCountdownFinish(listener: (Int) -> Unit) {
        this.onCountdownFinish = listener
    }

    fun setOnCountdownTick(listener: (Int, Int) -> Unit) {
        this.onCountdownTick = listener
    }

    fun startLuckyTimer() {
        if (luckyTimer == null)
            // The 6 s budget and the tick listener are set only when a new timer is created, so a
            // call while it runs leaves its pace alone. It reaches 0 after 30 ticks and reports -1
            // on tick 31. The timer is then dropped, so the next call starts over.
            luckyTimer = LifeCountdownTimer(ProcessLifecycleOwner.get(), 200).apply {
                luckyRemainingMillis = (1000 * 6).toLong()
                addTimeListener { tickLucky() }
            }
    }

    fun setOnLuckyTimeLeft(listener: (Int) -> Unit) {
        this.onLuckyTimeLeft = listener
    }

    private fun tickLucky() {
        luckyRemainingMillis -= 200
        if (luckyRemainingMillis >= 0)
            onLuckyTimeLeft?.invoke((luckyRemainingMillis / 1000).toInt())
        else {
            onLuckyTimeLeft?.invoke(-1)
            luckyTimer?.cancelAll()
            luckyTimer = null
        }
    }

    private fun checkIdle() {
        val currentTime = System.currentTimeMillis()
        // The activity time is reset after a timeout, so the next one needs another full 30 s
        // without updateLastActivityTime.
        if (currentTime - lastActivityTime > idleThresholdMillis) {
            updateLastActivityTime()
            onIdleTimeout?.invoke()
        }
    }
}
