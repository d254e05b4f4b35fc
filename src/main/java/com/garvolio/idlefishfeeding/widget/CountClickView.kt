/*
 * Turns taps into counted clicks gated by stored game state. reset loads the active and finished
 * flags and the stop threshold from AppPreferences. onTouchEvent sends each accepted tap to the
 * click callback with the ants level, and addNum adds amounts until the threshold, where counting
 * pauses and the stop listener fires. Until reset runs, isActive stays false, so every touch goes
 * to the inactive listener.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs
import unnamed.LogUtils
import unnamed.AppPreferences
import unnamed.NumberHelper

class CountClickView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var lastClickTime = 0L

    private var antsLevel = "1"
    private var currentNum = "0"
    private var stopNum = "200"

    private var finishCallback: (() -> Unit)? = null
    private var stopCallback: (() -> Unit)? = null
    private var inactiveCallback: (() -> Unit)? = null

    private var isActive = false
    private var isFinished = false
    private var isCounting = false

    private var clickCallback: ((antsLevel: String) -> Unit)? = null

    fun setFinishListener(listener: () -> Unit) {
        finishCallback = listener
    }

    fun invokeClickCallback() {
        clickCallback?.invoke(antsLevel)
    }

    fun stopCounting() {
        isCounting = false
    }

    fun startCounting() {
        isCounting = true
    }

    fun reset() {
        stopNum = NumberHelper.scale(AppPreferences.getProgressMax(), 4)
        isActive = AppPreferences.isUserContinue()
        isFinished = AppPreferences.isMaxTreasureLevel()
        currentNum = "0"
        isCounting = true
    }

    fun setStopListener(listener: () -> Unit) {
        stopCallback = listener
    }

    fun setInactiveListener(listener: () -> Unit) {
        inactiveCallback = listener
    }

    /**
     * Only the counting branch consumes events. The inactive and finished branches return false,
     * so their listener runs on ACTION_DOWN and the rest of that gesture is not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isActive) {
            inactiveCallback?.invoke()
        } else if (isFinished) {
            finishCallback?.invoke()
        } else if (isCounting) {
            event?.run {
                // A tap counts only on ACTION_UP when its down time is more than 500 ms from the
                // last accepted one. With lastClickTime 10000, a press at 10400 is dropped and one
                // at 10600 is accepted.
                if (action == MotionEvent.ACTION_UP && abs(lastClickTime - downTime) > 500L) {
                    lastClickTime = downTime
                    invokeClickCallback()
                }
            }
            return true
        }
        return false
    }

    fun setAntsLevelEffect(count: String) {
        antsLevel = count
    }

    fun setClickCallback(listener: (antsLevel: String) -> Unit) {
        clickCallback = listener
    }

    fun addNum(num: String) {
        currentNum = NumberHelper.add(currentNum, num)
        LogUtils.log("CountClickView mStopNum  ----> $stopNum      mStopCurrentNum  ---> $currentNum  ")
        if (NumberHelper.isAtLeast(currentNum, stopNum)) {
            // The flag is cleared before the stop listener runs, so the listener can restart
            // counting, and the total goes back to "0" only after it returns.
            isCounting = false
            stopCallback?.invoke()
            currentNum = "0"
        }
    }
}
