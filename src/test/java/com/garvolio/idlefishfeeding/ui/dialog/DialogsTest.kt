/*
 * Screen tests of the main screen's dialogs, all run on ScreenTest's setup. Each test sets the
 * GameServer's data or failure mode, taps through the app with AppHost and checks the dialogs
 * shown, the server's request counts and what AppPreferences stores. PromptsTest covers the
 * prompts the app opens on its own: forced update, the in-house ad, the opened box, the error stop
 * and refused consent.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garvolio.idlefishfeeding.base.bean.glad.GlAdInfo
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawInfo
import com.garvolio.idlefishfeeding.ui.main.activity.ActivityFlags
import java.io.File
import org.junit.Assert.assertNull
import android.widget.CheckBox
import android.widget.TextView
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordInfo
import com.garvolio.idlefishfeeding.ui.ScreenTest
import com.garvolio.idlefishfeeding.ui.game.fragment.GameGiftDialog
import com.garvolio.idlefishfeeding.ui.game.fragment.GiftRecordDialog
import com.garvolio.idlefishfeeding.ui.login.dialog.LoginDialog
import com.garvolio.idlefishfeeding.ui.luckydraw.fragment.LuckyDrawDialog
import com.garvolio.idlefishfeeding.ui.web.WebViewActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AppPreferences

class DialogsTest : ScreenTest() {

    @Test
    fun giftBoxesListThePlayersBoxesAndATapOpensOne() {
        // Two box ids on the server give two rows in the list.
        server.boxIds += listOf("1001", "1002")
        val main = launchMain()
        host.tap("mGameGiftIv")
        val gifts = main.find<GameGiftDialog>()!!
        assertEquals(2, gifts.list().itemCount)
        gifts.tapRow(0, R.id.icon_award)
        assertNotNull(main.find<AcquireBoxDialog>())
        // Acquiring sends exactly one openBox request.
        host.tap("mAcquireBtn")
        assertEquals(1, count("openBox"))
    }

    @Test
    fun boxRecordsPageByTwenty() {
        // 25 records with gold amounts 1 to 25: one full page of 20 and a second page of 5.
        repeat(25) { server.records += OpenBoxRecordInfo(goldNum = it + 1, type = 1, createTime = "2024-01-01") }
        val main = launchMain()
        host.tap("mGiftRecordIv")
        val records = main.find<GiftRecordDialog>()!!
        assertEquals(20, records.list().itemCount)
        val refresh = records.requireView().first(SmartRefreshLayout::class.java)!!
        refresh.autoRefresh()
        host.settle()
        // A refresh reloads the first page in place of the old rows, so the count stays at 20.
        assertEquals(20, records.list().itemCount)
        refresh.autoLoadMore()
        host.settle()
        assertEquals(25, records.list().itemCount)
        // Three requests: the dialog's first load, the refresh and the load of the second page.
        assertEquals(3, count("openBoxRecords"))
        // the last page: no further load
        refresh.autoLoadMore()
        host.settle()
        assertEquals(3, count("openBoxRecords"))
    }

    @Test
    fun theLuckyDrawRetriesAFailedDrawThenCreditsAndShowsThePrize() {
        val main = launchMain()
        host.tap("mLuckyDrawIv")
        assertNotNull(main.find<LuckyDrawDialog>())
        // No draws are used yet.
        assertTrue(host.screen().contains("0/5"))

        // The server fails only for this tap, so the retry below gets an answer.
        server.failing = true
        host.tap("mActionBtnTv")
        server.failing = false
        assertNotNull(main.find<NetworkErrorDialog>())
        host.tap("network_error_right_btn")
        // Only the retried draw is recorded; the failed one left no draw.
        assertEquals(1, server.draws.size)
        assertEquals(server.gold, AppPreferences.userGold)
        assertEquals(server.diamonds, AppPreferences.userDiamond)
        assertNotNull(main.find<ShowRewardDialog>())
        // the button waits out its 30 s cooldown, then offers the next draw
        val button = main.find<LuckyDrawDialog>()!!.requireView().findViewById<TextView>(R.id.mActionBtnTv)
        // Right after the draw, the button shows a countdown in seconds and cannot be tapped.
        assertTrue(button.text.trim().matches(Regex("\\d+s")) && !button.isEnabled)
        // 220 rounds give 220 × 150 ms = 33 s of looper time, past the 30 s cooldown.
        host.settle(220)
        assertEquals("1/5", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aPrizeOnSeveralSlotsIsShownAsTheSlotTheWheelStopsOn() {
        // every slot holds the same prize id: the wheel stops on the last of them
        server.wheel.replaceAll { it.copy(itemId = 9) }
        val main = launchMain()
        host.tap("mLuckyDrawIv")
        host.tap("mActionBtnTv")
        val shown = main.find<ShowRewardDialog>()!!.requireArguments().getParcelable<LuckyDrawInfo>("Reward_Info")
        assertEquals(server.wheel.last(), shown)
    }

    @Test
    fun googleSignInLogsInAndACancelChangesNothing() {
        val main = launchMain()
        host.tap("mLoginIv")
        assertNotNull(main.find<LoginDialog>())
        // With no device account, sign-in ends like a cancel and no login request is sent.
        host.tap("login_sso_icon")
        assertEquals(0, count("login"))

        GoogleSignIn.deviceAccount = GoogleSignInAccount("g-1", "Ann", "ann@example.com", Uri.parse("http://localhost/ann.png"))
        host.tap("login_sso_icon")
        assertEquals(1, count("login"))
        assertEquals("Ann", server.name)
        assertEquals("Ann", AppPreferences.userName)
        assertEquals("http://localhost/ann.png", AppPreferences.userIcon)
        // The signed-in name is also shown on the screen.
        assertTrue(host.screen().contains("Ann"))

        host.tap("login_privacy_text")
        assertTrue(host.top is WebViewActivity)
    }

    @Test
    fun settingsSwitchMusicAndSoundAndKeepThem() {
        val main = launchMain()
        host.tap("mSettingIv")
        assertNotNull(main.find<SettingDialog>())
        host.tap("setting_check_music")
        host.tap("setting_check_sound")
        // One tap each turns both music and sound off in AppPreferences.
        assertFalse(AppPreferences.isBackgroundMusic)
        assertFalse(AppPreferences.isSoundEffect)
        host.tap("mTitleClose")
        host.tap("mSettingIv")
        // The reopened dialog reads the stored values, so both boxes stay unchecked.
        val dialog = main.find<SettingDialog>()!!.requireView()
        assertFalse(dialog.findViewById<CheckBox>(R.id.setting_check_music).isChecked)
        assertFalse(dialog.findViewById<CheckBox>(R.id.setting_check_sound).isChecked)
    }
}

class PromptsTest : ScreenTest() {

    @Test
    fun aForcedUpdateCannotBeClosedAndOpensTheUpdateUrl() {
        server.updateUrl = "https://play.example/idlefish"
        // The server's answer makes the update forced.
        server.forceUpdate = true
        val main = launchMain()
        val dialog = main.find<UpgradeAppDialog>()!!
        assertFalse(dialog.isCancelable)
        // A forced update offers no close button and cannot be cancelled.
        assertFalse(dialog.requireView().findViewById<View>(R.id.mTitleClose).isShown)
        assertEquals("1.0 is available. Update now?", dialog.requireView().findViewById<TextView>(R.id.text_four).text.toString())
        host.tap("titleText")
        // The URL has no component in its intent, so the intent lands in the host's external list.
        assertEquals(Uri.parse(server.updateUrl), host.external.last().data)
    }

    @Test
    fun theInHouseAdShowsItsImageClosesAfterTheCountdownAndOpensItsJumpUrl() {
        val image = File.createTempFile("adimage", ".png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.ads += GlAdInfo("file://${image.path}", 1, "https://ads.example/jump")
        val main = launchMain()
        val view = main.find<GlAdDialog>()!!.requireView()
        // The extra settle lets the image load and the countdown run out.
        host.settle()
        assertNotNull(view.findViewById<ImageView>(R.id.mAdContent).drawable)
        assertTrue(view.findViewById<View>(R.id.mAdClose).isShown)
        // Once the countdown ends, the close button is shown in its place.
        assertFalse(view.findViewById<View>(R.id.mCountdownTime).isShown)
        host.tap("mAdContent")
        assertTrue(host.top is WebViewActivity)
        // The jump URL reaches the web screen through its PARAM_URL extra.
        assertEquals("https://ads.example/jump", host.top!!.intent.getStringExtra("PARAM_URL"))
        // The tap also reports an ad event to the server with the pair (1, 2).
        assertTrue(server.adEvents.contains(1 to 2))
    }

    @Test
    fun anOpenedBoxShowsItsRewardInPlaceOfTheAcquireButton() {
        server.boxIds += "1001"
        val main = launchMain()
        host.tap("mAcquireBoxIv")
        host.tap("mAcquireBtn")
        val view = main.find<AcquireBoxDialog>()!!.requireView()
        val acquire = view.findViewById<View>(R.id.mAcquireBtn)
        assertFalse(acquire.isShown)
        // The acquire button is hidden and has no animation left on it.
        assertNull(acquire.animation)
        assertTrue(view.findViewById<View>(R.id.mOpenGiftBtn).isShown)
        // The reward text is the server's gold amount with a leading space and plus sign.
        assertEquals(" +${server.gold}", view.findViewById<TextView>(R.id.mGoldNumTv).text.toString())
        assertEquals(server.gold, AppPreferences.userGold)
    }

    @Test
    fun theVirtualErrorsButtonFinishesEveryActivity() {
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", "8080")
        try {
            // 20 rounds give 3 s of looper time.
            host.launch(rounds = 20)
            assertNotNull((host.top as FragmentActivity).find<VirtualErrorDialog>())
            // before its 6 s countdown ends
            host.tap("actionButton")
            // Every screen finished, and settle removed them all from the host's stack.
            assertNull(host.top)
            // the dialog went with its screen: it no longer holds back the idle tip
            assertFalse(ActivityFlags.enabled)
        } finally {
            // The proxy properties are cleared here, so later tests do not start behind a proxy.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
    }

    @Test
    fun consentRefusedKeepsTheDialogAndItsLinkOpensThePrivacyPolicy() {
        AppPreferences.isUmPermission = false
        host.launch()
        val splash = host.top as FragmentActivity
        // Tapping text_one does not give consent, and the dialog stays on screen.
        host.tap("text_one")
        assertFalse(AppPreferences.isUmPermission)
        val dialog = splash.find<UMPermissionDialog>()!!
        val text = dialog.requireView().findViewById<TextView>(R.id.text_two)
        assertEquals("Please read and agree to our Privacy Policy before you continue.", text.text.toString())
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        host.settle()
        // The span's click opens the web screen.
        assertTrue(host.top is WebViewActivity)
    }
}
