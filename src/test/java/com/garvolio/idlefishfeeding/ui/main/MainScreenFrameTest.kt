/*
 * Runs the main screen end to end with the local socket and the device context shadowed, and
 * checks its frame rather than the game. That covers tab and button routing, deep links, banner
 * and app-open ads, the install referrer, the VPN, emulator and virtual-environment guards, and
 * the in-app web page. Each test starts from MainScreenBase's fresh server, sets up the server or
 * device state it needs, launches, and reads the result from views, dialogs or the server's
 * recorded requests. The guard tests find the VirtualErrorDialog through virtualErrorDialog and
 * read its Virtual_Type argument, which holds the error code the screen chose.
 */
package com.garvolio.idlefishfeeding.ui.main

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.garvolio.idlefishfeeding.ShadowDeviceContext
import com.garvolio.idlefishfeeding.ui.luckydraw.fragment.LuckyDrawDialog
import com.garvolio.idlefishfeeding.ad.bannerAd.ui.BannerView
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import com.garvolio.idlefishfeeding.base.bean.glad.GlAdInfo
import com.garvolio.idlefishfeeding.ui.dialog.GlAdDialog
import com.garvolio.idlefishfeeding.ui.dialog.SettingDialog
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.garvolio.idlefishfeeding.ui.game.fragment.GameGiftDialog
import com.garvolio.idlefishfeeding.ui.login.dialog.LoginDialog
import com.garvolio.idlefishfeeding.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppPreferences
import unnamed.EventBus
import unnamed.InstallReferrerHelper
import unnamed.OpenAppAdManager

/** The main screen's frame: tabs, buttons and links, ads and referrer, the guards, the web page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
class MainScreenFrameTest : MainScreenBase() {
    @Test
    fun theTabTappedOpensItsPageAndTheBoosterDotFollowsTheStore() {
        launch()
        val pager = view("mViewPager") as ViewPager2
        assertTrue(view("tab_home_dot").isShown)
        // no money for the dearest skill upgrade: no dot on the skills tab
        assertFalse(view("tab_icon_3").isShown)
        // The tabs do not map to pages in order: tab_home opens page 1, tab_radio_1 opens page 2
        // and tab_radio_2 opens page 0.
        host.tap("tab_home"); assertEquals(1, pager.currentItem)
        host.tap("tab_radio_1"); assertEquals(2, pager.currentItem)
        host.tap("tab_radio_2"); assertEquals(0, pager.currentItem)
    }

    @Test
    fun buttonsOpenTheirDialogsAndBackTwiceLeaves() {
        launch()
        host.tap("mGameGiftIv"); assertNotNull(dialog<GameGiftDialog>())
        dialog<GameGiftDialog>()!!.dismiss(); host.settle(2)
        host.tap("mSettingIv"); assertNotNull(dialog<SettingDialog>())
        dialog<SettingDialog>()!!.dismiss(); host.settle(2)
        // the dialogs are not cancelable: back leaves the login dialog, its close button closes it
        host.tap("mLoginIv"); host.back(); assertNotNull(dialog<LoginDialog>())
        host.tap("mTitleClose")
        val screen = main
        host.back()
        // The first back press does not leave. The 2.1 s wait lets it lapse, so the press after it
        // counts as a first press again, and only the third press, made right after the second,
        // finishes the screen.
        Thread.sleep(2100)
        host.back()
        assertFalse(screen.isFinishing)
        host.back()
        assertTrue(screen.isFinishing)
        // With the last screen finished, host has no top activity left.
        assertNull(host.top)
    }

    @Test
    fun theAccountLinkOpensLogin() {
        launch(Uri.parse("idlefishfeeding://account"))
        assertNotNull(dialog<LoginDialog>())
    }

    @Test
    fun theSpinLinkOpensTheLuckyDrawOnALaterStart() {
        // the first start stores the player's token, which the draw's request carries
        launch()
        launch(Uri.parse("idlefishfeeding://spin"))
        assertNotNull(dialog<LuckyDrawDialog>())
    }

    @Test
    fun theBannerAndTheServersGlAdShow() {
        // One GlAd on the server, which the main screen shows as a GlAdDialog once it has loaded.
        server.ads += GlAdInfo("https://example.org/ad.png", 5, "https://example.org/")
        launch()
        val container = view("mBannerContainer") as android.view.ViewGroup
        val banner = container.getChildAt(0) as BannerView
        assertTrue(banner.isShown)
        // attached to the window again, its ad went with its views: it loads a new one
        container.removeView(banner)
        container.addView(banner)
        host.settle(2)
        // The re-attached banner holds a new ad view as its first child, and that view is shown.
        assertTrue(banner.getChildAt(0).isShown)
        assertNotNull(dialog<GlAdDialog>())
    }

    @Test
    fun aBannerWithoutFillIsTriedThreeTimesThenTheNextStrategyShowsIt() {
        val ads = unnamed.AdManager.get()
        // The next four loads come back without fill, so the fifth is the first to show.
        // drop(from) leaves out the loads the shared AdManager recorded before this test.
        ads.unfilled = 4
        val from = ads.loads.size
        launch()
        host.settle()
        // 2 s between the tries of one strategy, none before the next strategy's first
        assertEquals(listOf(0, 0, 0, 2, 2), ads.loads.drop(from))
        assertTrue((view("mBannerContainer") as android.view.ViewGroup).getChildAt(0).isShown)
    }

    @Test
    fun theAppOpenAdShowsOnReturnToTheForeground() {
        launch()
        val shown = OpenAppAdManager.getInstance().shownCount
        // One app-open ad per return to the foreground, counted against the total before the
        // return, not against zero.
        host.leaveAndReturn()
        assertEquals(shown + 1, OpenAppAdManager.getInstance().shownCount)
    }

    @Test
    fun aNetworkChangeOverAVpnShowsVirtualError66WhoseCountdownClosesTheApp() {
        launch()
        switchToVpn()
        assertEquals(66, virtualError())
        // Enough time for the dialog's countdown to run out; after it no activity is left.
        host.settle(45)
        assertNull(host.top)
    }

    @Test
    fun aConfigurationChangeKeepsTheViewModelAndTheCountdownsPace() {
        launch()
        val model = main.mViewModel
        switchToVpn()
        // the screen and its error dialog made anew, as for a change of night mode
        host.recreateTop()
        // The same ViewModel instance after recreation, as a ViewModel is kept across a
        // configuration change.
        assertSame(model, main.mViewModel)
        assertEquals(66, virtualError())
        // 3.6 s of the dialog's 6 s countdown
        host.settle(20)
        assertNotNull(host.top)
        assertEquals("2s", virtualErrorDialog()!!.requireView()
            .findViewById<android.widget.TextView>(com.garvolio.idlefishfeeding.R.id.actionButton).text.toString())
    }

    /**
     * Marks the active network as a VPN, then calls every registered network callback's
     * onLinkPropertiesChanged by hand, which is the change the screen reacts to. The settle lets
     * the dialog appear.
     */
    private fun switchToVpn() {
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        })
        shadowOf(connectivity).networkCallbacks.forEach { it.onLinkPropertiesChanged(network, LinkProperties()) }
        host.settle(2)
    }

    @Test
    fun theInstallReferrerReachesTheServerAndOpensTheExchange() {
        InstallReferrerHelper.getInstance().save("utm_source=invite&inviteCode=IF777", 1L, 2L)
        var exchanged = false
        // observeForever needs no owner, so the event is caught even if it fires before the main
        // screen is up.
        EventBus.instance.openExchangeEvent.observeForever { exchanged = true }
        launch()
        assertEquals("IF777", server.invitedBy)
        assertTrue(exchanged)
        // The accepted referrer ends marked as validated.
        assertTrue(AppPreferences.isInstallReferrerValidation)
    }

    @Test
    fun aReferrerTheServerCannotTakeIsSentSevenTimes() {
        InstallReferrerHelper.getInstance().save("utm_source=invite&inviteCode=IF777", 1L, 2L)
        server.failingEndpoints += "linkInvite"
        launch()
        // A failing linkInvite is sent seven times in all, and the referrer stays unvalidated.
        assertEquals(7, server.requests.count { it == "linkInvite" })
        assertFalse(AppPreferences.isInstallReferrerValidation)
    }

    @Test
    fun anEmulatorStopsTheSetupWithVirtualError86() {
        // With an emulator-like build fingerprint, the setup stops after authDevice, the only
        // request the server sees.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emulator")
        launch()
        assertEquals(86, virtualError())
        assertEquals(listOf("authDevice"), server.requests)
    }

    @Test
    fun aVirtualEnvironmentStopsTheSetupWithVirtualError11() {
        // A files path inside another app's virtual folder, read through ShadowDeviceContext,
        // gives code 11 rather than 86.
        ShadowDeviceContext.filesPath = "/data/data/com.parallel.space/virtual/com.garvolio.idlefishfeeding/files"
        launch()
        assertEquals(11, virtualError())
        assertEquals(listOf("authDevice"), server.requests)
    }

    private fun virtualErrorDialog() = main.supportFragmentManager.fragments.filterIsInstance<VirtualErrorDialog>().firstOrNull()

    /**
     * Null when no VirtualErrorDialog is held by the manager, which makes the equality checks
     * fail.
     */
    private fun virtualError() = virtualErrorDialog()?.arguments?.getInt("Virtual_Type")

    @Test
    fun theWebPageShowsItsUrlAndBackGoesThroughItsHistory() {
        launch()
        host.tap("mLoginIv")
        host.tap("login_privacy_text")
        val web = host.top as WebViewActivity
        // The WebView is a direct child of the binding's root; single() fails if there is none or
        // more than one.
        val view = web.binding.root.let { r -> (0 until r.childCount).map(r::getChildAt) }.filterIsInstance<WebView>().single()
        assertEquals(web.url, shadowOf(view).lastLoadedUrl)
        // a link followed inside the page
        shadowOf(view).pushEntryToHistory(web.url!!)
        shadowOf(view).pushEntryToHistory("https://example.org/next")
        // With two entries in the history, back goes back once inside the page instead of closing
        // the activity.
        host.back()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
    }
}
