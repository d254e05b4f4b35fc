/*
 * Checks the rules of a few dialogs and of the shared view-model events on a bare FragmentActivity
 * under Robolectric, with ScreensTestApp as the application. Each test builds a resumed activity,
 * shows a dialog through its companion show method and idles the main looper, so the fragment
 * transaction runs and requireView() returns its views. Views are then read by the pinned ids
 * below or by walking the hierarchy with texts. Taps go through AppHost().touch and are followed
 * by another idle, so the click's work is done before the counters are checked.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garvolio.idlefishfeeding.AppHost
import com.garvolio.idlefishfeeding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import unnamed.AppPreferences
import unnamed.ShareViewModelHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ScreenRulesTest {

    // The views' pinned ids (res/values/public.xml), as the binding classes look them up.
    private val leftButton = 0x7F0A01ED
    private val message = 0x7F0A01FD
    private val rightButton = 0x7F0A0219
    private val hintImage1 = 0x7F0A01E2
    private val hintImage2 = 0x7F0A01E3

    /**
     * Depth-first list of the text of every TextView under view, itself included; other leaf views
     * add nothing, so a tip's string can be looked for anywhere in a dialog.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in a depth-first walk, the root itself first; null
     * when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * setup() takes the activity through create, start and resume, so LiveData observers bound to
     * it are active and dialogs can be committed.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs every task queued on the paused main looper; fragment commits and posted clicks wait
     * for this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sharedEventsReachEveryScreensObserver() {
        val activity = activity()
        var seen = 0
        ShareViewModelHolder.get().currencyUpdateEvent.observe(activity) { seen++ }
        ShareViewModelHolder.get().currencyUpdateEvent.value = Unit
        // Exactly one call: the value set on the main thread reaches the resumed activity's
        // observer once.
        assertEquals(1, seen)
    }

    @Test
    fun networkErrorDialogActsByCode() {
        val fm = activity().supportFragmentManager
        var left = 0
        var right = 0
        // Code 500 gives the retry form: the left button carries the third argument and the
        // message shows the second.
        val retry = NetworkErrorDialog.newInstance(500, "down", "cancel").apply {
            setOnLeftClickListener { left++ }
            setOnRightClickListener { right++ }
        }
        NetworkErrorDialog.show(retry, fm)
        idle()
        val retryView = retry.requireView()
        assertEquals("cancel", retryView.findViewById<TextView>(leftButton).text.toString())
        assertEquals("down", retryView.findViewById<TextView>(message).text.toString())
        AppHost().touch(retryView.findViewById(rightButton))
        idle()
        // Only the right listener ran; a tap on the right button leaves the left listener
        // untouched.
        assertEquals(0, left)
        assertEquals(1, right)

        // A logged-out account: one button, which logs out instead of retrying.
        AppPreferences.userToken = "token"
        val logout = NetworkErrorDialog.newInstance(403, "expired").apply {
            setOnRightClickListener { right++ }
        }
        NetworkErrorDialog.show(logout, fm)
        idle()
        assertEquals(View.GONE, logout.requireView().findViewById<View>(leftButton).visibility)
        AppHost().touch(logout.requireView().findViewById(rightButton))
        idle()
        // Still 1: the 403 dialog's right button clears the stored token rather than calling its
        // listener.
        assertEquals(1, right)
        assertEquals("", AppPreferences.getUserToken())
    }

    @Test
    fun hintDialogShowsTheTipOfItsCode() {
        val activity = activity()
        val tips = mapOf(
            1230 to R.string.hint_text_acquire_dragon,
            1231 to R.string.text_learn_practice_tips,
            1232 to R.string.hint_tip_practice,
            1233 to R.string.hint_defeat_boss,
        )
        for ((code, text) in tips) {
            val dialog = HintDialog.newInstance(code)
            HintDialog.show(dialog, activity.supportFragmentManager)
            idle()
            val view = dialog.requireView()
            assertTrue(activity.getString(text) in texts(view))
            // Of the four codes, only 1230 shows the first hint image and only 1231 shows the
            // second; the other two show neither.
            assertEquals(code == 1230, view.findViewById<View>(hintImage1).visibility == View.VISIBLE)
            assertEquals(code == 1231, view.findViewById<View>(hintImage2).visibility == View.VISIBLE)
            // Dismissed and idled before the next code, so each pass reads a fresh dialog.
            dialog.dismiss()
            idle()
        }
    }
}
