/*
 * Shared set-up for the main-screen tests. Before each test a fresh GameServer starts, ApiClient
 * is pointed at its base URL, consent is marked as given, and cached banners and the files folder
 * are reset; after each test the server stops. Subclasses call launch, then drive the screen
 * through host and read it back through view, text, money and dialog. Taps made with touch carry
 * rising down times, each at least 600 ms after the one before.
 */
package com.garvolio.idlefishfeeding.ui.main

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvolio.idlefishfeeding.AppHost
import com.garvolio.idlefishfeeding.ui.main.activity.MainActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Before
import unnamed.ApiClient
import unnamed.AppPreferences
import unnamed.encodeText

/** One server stand-in per test; the app started from its launcher, consent given, on the main screen. */
abstract class MainScreenBase {
    protected val server = GameServer()
    protected val host = AppHost()
    protected val main get() = host.top as MainActivity

    @Before
    fun startServer() {
        server.start()
        ApiClient.setBaseUrl(server.baseUrl)
        AppPreferences.isUmPermission = true
        // A new process: no banner cached by an earlier test's screens
        unnamed.AdManager.get().cache().clear()
        com.garvolio.idlefishfeeding.ShadowDeviceContext.resetFilesDir()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Returns host.top cast to MainActivity, so the cast fails if the launch left another screen
     * on top.
     */
    protected fun launch(uri: android.net.Uri? = null): MainActivity {
        host.launch(uri)
        return main
    }

    /** For tests that count fish: the idle feeding stops as it does when the screen pauses, and the fish in the air land. */
    protected fun stopAutoFeeding() {
        com.garvolio.idlefishfeeding.widget.CountdownController.getInstance().stopCountdown()
        host.settle(40)
    }

    /**
     * Stored money read through encodeText and then toInt, so the value has to fit in an Int.
     */
    protected fun money() = encodeText(AppPreferences.userMoney).toInt()

    /**
     * Looks a view up by its resource id name as written in the layout.
     */
    protected fun view(id: String): View =
        main.findViewById(main.resources.getIdentifier(id, "id", main.packageName))

    /** A finger's tap on a view through its window (AppHost.touch); each tap starts 600 ms after the one before. */
    protected fun touch(id: String, settle: Boolean = true) {
        // For example, with downTime 1000 and the clock at 1200, the next tap is stamped 1600, not
        // 1200; once the clock has passed that, the clock's value is used.
        downTime = maxOf(downTime + 600, SystemClock.uptimeMillis())
        host.touch(view(id), downTime)
        // settle = false lets several taps queue before any fish land, as the ten-at-once test
        // needs.
        if (settle) host.settle(2)
    }

    private var downTime = 0L

    protected fun text(id: String) = (view(id) as TextView).text.toString()

    /**
     * Counts only a dialog whose window is showing; a dismissed fragment still held by the manager
     * is skipped.
     */
    protected inline fun <reified T : DialogFragment> dialog(): T? =
        main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
}
