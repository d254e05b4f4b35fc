/*
 * Base class for screen tests. Before each test it starts a GameServer, points ApiClient at it and
 * gives consent, so launchMain lands on MainActivity. The helpers find fragments and views, read
 * and tap rows of a RecyclerView backed by a BaseQuickAdapter, count server requests and read
 * toasts.
 */
package com.garvolio.idlefishfeeding.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvolio.idlefishfeeding.AppHost
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.ShadowDeviceContext
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import com.garvolio.idlefishfeeding.ui.main.activity.MainActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.AppPreferences

/** The screen tests' setup: the server stand-in, consent given, the app launched as a player opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
abstract class ScreenTest {
    val server = GameServer()
    /**
     * The host is new for each test; its launch resets the state an earlier test left.
     */
    val host = AppHost()

    @Before
    fun startServer() {
        server.start()
        ApiClient.setBaseUrl(server.baseUrl)
        // Consent is given up front, so launching goes past the consent dialog to the main screen.
        AppPreferences.isUmPermission = true
    }

    @After
    fun stopServer() = server.stop()

    fun launchMain(): MainActivity {
        host.launch()
        // Throws ClassCastException if any other screen, such as an error on the splash screen, is
        // on top.
        return host.top as MainActivity
    }

    /**
     * Searches only this activity's top-level fragments, not their child fragments.
     */
    inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.firstNotNullOfOrNull { it as? T }

    /**
     * Depth-first in pre-order, so the outermost match, then the first by child index, is
     * returned.
     */
    fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /**
     * Uses the first RecyclerView found in the fragment's view. The !! throws when the fragment
     * has none.
     */
    fun Fragment.list(): BaseQuickAdapter<*, *> = requireView().first(RecyclerView::class.java)!!.adapter as BaseQuickAdapter<*, *>

    /** A list's row, scrolled on screen as a player scrolls to it. */
    fun Fragment.row(row: Int, id: Int): View {
        requireView().first(RecyclerView::class.java)!!.scrollToPosition(row)
        // One round gives 150 ms of frames, in which the scrolled row is laid out and bound.
        this@ScreenTest.host.settle(1)
        // getViewByPosition returns null for a row that is not bound, and the !! then throws.
        return list().getViewByPosition(row, id)!!
    }

    /** The text of a view in a list's row. */
    fun Fragment.rowText(row: Int, id: Int) = (row(row, id) as TextView).text.toString()

    /** Taps a view in a list's row, as a player does. */
    fun Fragment.tapRow(row: Int, id: Int) {
        this@ScreenTest.host.touch(row(row, id))
        this@ScreenTest.host.settle()
    }

    /**
     * Counts the server's recorded requests whose name equals the endpoint exactly.
     */
    fun count(endpoint: String) = server.requests.count { it == endpoint }

    /** The latest toast's text, a plain toast's or the icon toast's. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
}
