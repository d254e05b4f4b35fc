/*
 * Tests the start path against a GameServer: consent, then the splash's device check, then the
 * main screen with the launch link, and a proxy that stops the start. Each test gets its own
 * server through Before and After, and the server's base URL goes into ApiClient before the app
 * runs. Each test reads the error verdict from the Virtual_Type argument of the VirtualErrorDialog
 * on screen.
 */
package com.garvolio.idlefishfeeding

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.garvolio.idlefishfeeding.ui.dialog.UMPermissionDialog
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.garvolio.idlefishfeeding.ui.main.activity.MainActivity
import com.garvolio.idlefishfeeding.ui.splash.activity.SplashActivity
import com.garvolio.idlefishfeeding.utils.XposedDetector
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiClient
import unnamed.AppPreferences
import unnamed.EmulatorDetector

/** The app's start as the README runs it: App from the manifest, the game server stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class])
class AppStartPathTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a new server.
     */
    private val server = GameServer()

    @Before
    fun startServer() {
        server.start()
        ApiClient.setBaseUrl(server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        // The proxy properties set by a test are cleared here, so later tests in the JVM do not
        // start behind a proxy.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /**
     * Null when no such dialog is present or it has no arguments. A missing key reads as 0.
     */
    private fun FragmentActivity.virtualErrorType(): Int? = supportFragmentManager.fragments
        .filterIsInstance<VirtualErrorDialog>().firstOrNull()?.arguments?.getInt("Virtual_Type")

    @Test
    fun consentThenAuthThenMainWithTheLaunchUriThenTheEnvironmentVerdict() {
        val uri = Uri.parse("idlefishfeeding://spin")
        val host = AppHost()
        // Launched with a link, so the main screen can be checked for receiving the same Uri.
        host.launch(uri)
        val splash = host.top as SplashActivity
        assertTrue(splash.supportFragmentManager.fragments.any { it is UMPermissionDialog })

        assertTrue(host.tap("confirmButton"))
        // Tapping confirmButton stores the consent before the start goes on.
        assertTrue(AppPreferences.isUmPermission)
        // the splash opens the main screen only on authDevice's answer from the stand-in
        val main = host.top as MainActivity
        assertEquals(uri, main.intent.data)
        // Robolectric's files directory is a temporary path, not the app's data directory
        val expected = if (XposedDetector.isXposedDetected() || EmulatorDetector.isEmulator()) 86 else 11
        // The expected type depends on what the two detectors report on this machine: 86 when
        // either one does, 11 otherwise.
        assertEquals(expected, main.virtualErrorType())
    }

    @Test
    fun aProxyStopsTheStartWithVirtualError66() {
        // Consent is given beforehand, so the consent dialog does not stop the start before the
        // proxy check.
        AppPreferences.isUmPermission = true
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", "8080")
        val host = AppHost()
        // 3 s: within the error's 6 s countdown
        host.launch(rounds = 20)
        val splash = host.top as SplashActivity
        assertEquals(66, splash.virtualErrorType())
        // Another 40 rounds add 6 s of looper time, past the countdown, and the main screen still
        // does not appear.
        host.settle()
        assertFalse(host.top is MainActivity)
    }
}
