/*
 * Tests widgets on their own, under a plain Application with MMKV initialised and the progress
 * values reset before each test. GameProgress's save rule, CountClickView's stop point,
 * WheelSurfPanView's landing sector, ScrollingNum's digit roll and LifeCountdownTimer's end with
 * its owner are each driven directly. The main looper is idled by hand where an animation or
 * posted work must run. setUp stores a progress max of 100000, both progress counters at 0 and
 * antsLevel 2, and the first test's numbers depend on these.
 */
package com.garvolio.idlefishfeeding.widget

import android.animation.ValueAnimator
import android.app.Application
import org.robolectric.RuntimeEnvironment
import androidx.activity.ComponentActivity
import com.garvolio.idlefishfeeding.widget.countdowntime.LifeCountdownTimer
import com.garvolio.idlefishfeeding.widget.luckyDraw.WheelSurfPanView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferences
import unnamed.RotateListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetRulesTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(context)
        AppPreferences.setProgressMax("100000")
        AppPreferences.setProgressCurrent("0")
        AppPreferences.setProgressServiceCurrent("0")
        AppPreferences.antsLevel = "2"
    }

    @Test
    fun progressSavesEachAntsLevelTimes500OfUnsavedProgressAndAtMax() {
        // With antsLevel 2 the step is 1000: 600 + 600 = 1200 unsaved reaches it and is saved
        // without forcing.
        val progress = GameProgress(context)
        val saves = mutableListOf<Pair<String, Boolean>>()
        var acquired = 0
        progress.setSaveListener { value, forced -> saves += value to forced }
        progress.setRequestAcquire { acquired++ }

        progress.updateProgress("600")
        progress.updateProgress("600")
        // 1200 unsaved reaches 2*500: saved; the next 100 is below the step again.
        progress.updateProgress("100")
        assertEquals(listOf("1200" to false), saves)

        // Reaching max with at least a tenth unsaved forces a save.
        progress.updateProgress("98700")
        assertEquals("100000" to true, saves.last())
        assertEquals(0, acquired)

        // Reaching max with less than a tenth unsaved asks to acquire the box instead.
        AppPreferences.setProgressCurrent("99000")
        AppPreferences.setProgressServiceCurrent("95000")
        // refreshProgress rereads the stored values: 99000 current and 95000 saved. Adding 1000
        // reaches the max with 5000 unsaved, under 10000, so there is no save and one acquire.
        progress.refreshProgress()
        progress.updateProgress("1000")
        assertEquals(2, saves.size)
        assertEquals(1, acquired)
    }

    @Test
    fun countClickViewStopsAtAQuarterOfTheProgressMax() {
        // A max of 1000 makes the stop point 250: 200 does not reach it, and 200 + 50 does.
        AppPreferences.setProgressMax("1000")
        val view = CountClickView(context)
        var stops = 0
        view.setStopListener { stops++ }
        view.reset()
        view.addNum("200")
        assertEquals(0, stops)
        view.addNum("50")
        assertEquals(1, stops)
        // The running total starts again after a stop.
        view.addNum("200")
        assertEquals(1, stops)
    }

    @Test
    fun wheelLandsOnTheSectorOfThePosition() {
        val texts = arrayOf("a", "b", "c", "d", "e", "f")
        val pan = WheelSurfPanView(context)
        pan.setmDeses(texts)
        pan.setmTypeNum(texts.size)
        pan.applyConfig()
        val ends = mutableListOf<Pair<Int, String>>()
        pan.setRotateListener(object : RotateListener {
            override fun onRotateUpdate(animation: ValueAnimator) {}
            override fun onRotateEnd(position: Int, text: String) {
                ends += position to text
            }
        })
        // With six sectors: 1 → (6-1+1)%6 = 0, "a"; 2 → 5, "f"; 6 → 1, "b"; 4 → 3, "d".
        for (position in listOf(1, 2, 6, 4)) {
            pan.startRotate(position)
            // 10 s of looper time lets each spin's animation finish and call onRotateEnd.
            ShadowLooper.idleMainLooper(10_000, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Position p turns the disc p-1 sectors, which brings sector (n-p+1) % n to the top.
            assertEquals(position to texts[(texts.size - position + 1) % texts.size], ends.last())
        }
        assertEquals(4, ends.size)
        // Each spin makes at least minTimes (3) full turns.
        assertTrue(WheelSurfPanView.targetAngle(350f, 3, 1, 6) - 350f >= 3 * 360f)
        // From 350° with three turns, position 1 ends on sector 0, as the spins above land.
        assertEquals(
            0, WheelSurfPanView.sectorAt(WheelSurfPanView.targetAngle(350f, 3, 1, 6), 6)
        )
    }

    @Test
    fun scrollingNumRollsEachDigitForwardToTheNewText() {
        // Halfway, each digit has rolled half its forward distance: 0→2 gives 1 and 0→5 gives 2.
        // For the second pair, 9→1 wraps through 0 (2 steps, 1 done: 0) and 9→8 is 9 steps forward
        // (4 done: 3), while the comma and the K stay as they are.
        assertEquals("12", ScrollingNum.frame("0", "25", 0.5f))
        assertEquals("0,3K", ScrollingNum.frame("9,9K", "1,8K", 0.5f))
        // At fraction 1 the frame is the new text.
        assertEquals("25", ScrollingNum.frame("0", "25", 1f))
        val view = ScrollingNum(context)
        view.prefixString = " +"
        view.setNumber("42")
        // Two seconds of looper time let the roll finish; the prefix is put before the number.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(" +42", view.text.toString())
    }

    @Test
    fun aTimersListenersEachFinishOnceWhenItsOwnerEnds() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val timer = LifeCountdownTimer(screen.get(), 200)
        val finished = mutableListOf<String>()
        for (name in listOf("a", "b")) timer.addTimeListener(object : LifeCountdownTimer.TimeListener {
            override fun onTick() {}
            override fun onFinish() { finished += name }
        })
        // Pause, stop and destroy end the timer's owner, and each listener gets onFinish once, in
        // no fixed order, hence sorted().
        screen.pause().stop().destroy()
        assertEquals(listOf("a", "b"), finished.sorted())
    }
}
