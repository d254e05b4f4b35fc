/*
 * Drives the game on the main screen against the GameServer from MainScreenBase: sign-in, taps
 * that send fish, progress saving, acquiring and opening boxes, the auto mode, and props with
 * their hints. Each test seeds the server and launches, and money-counting tests call
 * stopAutoFeeding first so the idle countdown adds no fish. Fish land only as time passes, so
 * host.settle follows taps before money, progress or the server's state is read. rewardVideosShown
 * counts the reward videos played, and is read before and after an action.
 */
package com.garvolio.idlefishfeeding.ui.main

import android.view.View
import com.garvolio.idlefishfeeding.ShadowDeviceContext
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import com.garvolio.idlefishfeeding.ui.dialog.AcquireBoxDialog
import com.garvolio.idlefishfeeding.ui.dialog.HintDialog
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.dialog.UpgradeAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences
import unnamed.rewardVideosShown

/** The main screen on the game, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
class MainScreenGameTest : MainScreenBase() {
    @Test
    fun signingInStoresTheUserShowsItAndLoadsTheRest() {
        server.gold = 12; server.diamonds = 3; server.money = 345.toBigInteger(); server.treasureLevel = 2
        server.name = "Kim"; server.updateUrl = "https://example.org/app.apk"
        launch()
        // Each value shows as the server sent it: gold 12, diamonds 3, and treasure level 2 as
        // Lv.2.
        assertEquals(listOf("12", "3", "Lv.2"), listOf("mGoldTv", "mDiamondTv", "progress_level_text").map(::text))
        // the money shown is the stored one, with the fish the idle countdown sent since
        assertEquals(money().toString(), text("mTitleTv"))
        // 345 from the server, plus at most two fish from the idle countdown before the read.
        assertTrue(money() in 345..347)
        assertEquals("Kim", AppPreferences.userName)
        assertEquals(View.GONE, view("mLoginDot").visibility)
        assertTrue(server.requests.containsAll(listOf("glAd", "luckyDraw", "propList", "autoSlideInfo", "userBox")))
        // An update URL on the server brings up the upgrade dialog.
        assertNotNull(dialog<UpgradeAppDialog>())
    }

    @Test
    fun aTapSendsAFishWhoseLandingAddsMoneyAndProgressAtMostTenAtOnce() {
        launch()
        stopAutoFeeding()
        val before = money()
        // Twelve taps with no settle between them, yet only ten fish are in the air, and the money
        // below grows by ten, not twelve.
        repeat(12) { touch("mCountClickView", settle = false) }
        assertEquals(10, main.fishViews.size)
        host.settle(40)
        assertEquals((before + 10).toString(), text("mTitleTv"))
        // Each landed fish adds 1 to the money and 1 to the bar out of 100.
        assertEquals("${before + 10}/100", text("progress_text"))
        assertEquals(before + 10, money())
    }

    @Test
    fun progressIsSavedOnceItsStepIsReachedNotOnEveryTapAfter() {
        // 499 + 1 reaches 500 on the first tap and is saved. The second tap's 501 is short of the
        // next step, so only one submitProgress is sent.
        server.treasureLevel = 20; server.progress = "499"
        launch()
        touch("mCountClickView"); host.settle(40)
        touch("mCountClickView"); host.settle(40)
        assertEquals(1, server.requests.count { it == "submitProgress" })
        assertEquals("500", server.progress)
    }

    @Test
    fun aFullBarAcquiresOneBoxTheFirstOpensFreeTheNextAfterAVideo() {
        // 99 + 1 fills the bar of 100, which acquires the one box, 2001, and changes the pizza
        // count.
        server.progress = "99"
        server.boxIds += "2001"
        val food = AppPreferences.getPizzaNum()
        launch()
        touch("mCountClickView"); host.settle(60)
        assertEquals(1, server.requests.count { it == "acquireBox" })
        assertNotEquals(food, AppPreferences.getPizzaNum())
        assertNotNull(dialog<AcquireBoxDialog>())
        val videos = rewardVideosShown
        host.tap("mAcquireBtn")
        // The first box opens without a video and gives 40 gold and 1 diamond.
        assertEquals(videos, rewardVideosShown)
        assertEquals(listOf(" +40", "40", "1"), listOf(dialog<AcquireBoxDialog>()!!.requireView().findViewById<android.widget.TextView>(
            com.garvolio.idlefishfeeding.R.id.mGoldNumTv).text.toString(), text("mGoldTv"), text("mDiamondTv")))
        // The second open goes through the acquire-box icon and costs one reward video. The totals
        // double to 80 gold and 2 diamonds, on the server too.
        host.tap("mOpenGiftBtn")
        host.tap("mAcquireBoxIv")
        host.tap("mAcquireBtn")
        assertEquals(videos + 1, rewardVideosShown)
        assertEquals(listOf("80", "2", 80), listOf(text("mGoldTv"), text("mDiamondTv"), server.gold))
    }

    @Test
    fun aFailedOpenOffersARetry() {
        server.boxIds += "2001"
        launch()
        host.tap("mAcquireBoxIv")
        server.failingEndpoints += "openBox"
        // openBox fails only for this tap. After the failures are cleared, the dialog's right
        // button retries it and the box's 20 gold arrives.
        host.tap("mAcquireBtn")
        assertNotNull(dialog<NetworkErrorDialog>())
        server.failingEndpoints.clear()
        host.tap("network_error_right_btn")
        assertEquals(20, server.gold)
        assertEquals("20", text("mGoldTv"))
    }

    @Test
    fun theVideoBuysAutoModeWhoseFishComeOnTheCountdownWithItsSecondsShown() {
        launch()
        val videos = rewardVideosShown
        // The first prop slot plays one video and buys one auto mode on the server.
        host.tap("prop_slot_1")
        assertEquals(videos + 1, rewardVideosShown)
        assertEquals(1, server.autoSlideCount)
        assertEquals("4", text("mPropAutoNum"))
        // 300 s counted down in steps of 200 ms, a fish every 5000 / 3 ms meanwhile
        val seconds = text("prop_count_3").removeSuffix("s").toInt()
        assertTrue(seconds in 290..299)
        val before = money()
        host.settle(40)
        assertEquals(seconds - 6, text("prop_count_3").removeSuffix("s").toInt())
        // About 6 s at one fish per 5000 / 3 ≈ 1667 ms comes to 3.6 fish, so 3 or 4 land.
        assertTrue(money() - before in 3..4)
    }

    @Test
    fun noFishComeOnTheCountdownAtTheTopTreasureLevel() {
        // At the top treasure level the countdown sends no fish, so money and the fish in the air
        // stay as they were.
        server.treasureLevel = gameserver.GameServer.MAX_TREASURE_LEVEL
        launch()
        val before = money()
        host.settle(40)
        assertEquals(before, money())
        assertEquals(0, main.fishViews.size)
    }

    @Test
    fun theIdleTipShowsAfterThirtySecondsWithoutATap() {
        launch()
        touch("mCountClickView")
        assertFalse(view("mTipsLottie").isShown)
        // A real 30.2 s wait, just past the 30 s without a tap.
        Thread.sleep(30_200)
        host.settle(2)
        assertTrue(view("mTipsLottie").isShown)
        assertEquals(main.getString(com.garvolio.idlefishfeeding.R.string.no_click_tip), ShadowToast.getLatestToast().view!!
            .findViewById<android.widget.TextView>(com.garvolio.idlefishfeeding.R.id.tv_toast_content).text.toString())
    }

    @Test
    fun propsUseTheirOwnEffectAndFishAndCountDown() {
        launch()
        stopAutoFeeding()
        val before = money()
        // Slot 2 uses prop 3: its count on the server drops to 0 and the slot's name clears, and
        // the prop's fish add 5 to the money.
        host.tap("prop_slot_2")
        assertEquals("", text("prop_name_1"))
        assertEquals(0, server.props[3]!!.num)
        host.settle(40)
        assertEquals((before + 5).toString(), text("mTitleTv"))
        // With prop 4 at 0 on the server, tapping slot 3 toasts that none is left.
        server.props[4]!!.num = 0
        host.tap("prop_slot_3")
        assertEquals("no prop left", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun propsAreRefusedWithHintsWhenNotAllowed() {
        launch()
        // Without isUserContinue the prop is refused with hint 1231, and at the top treasure level
        // with hint 1233; neither case sends userProp.
        AppPreferences.isUserContinue = false
        host.tap("prop_slot_2")
        assertEquals(1231, dialog<HintDialog>()!!.requireArguments().getInt("HINT_TYPE"))
        dialog<HintDialog>()!!.dismiss()
        host.settle(2)
        AppPreferences.isUserContinue = true
        AppPreferences.isMaxTreasureLevel = true
        host.tap("prop_slot_3")
        assertEquals(1233, dialog<HintDialog>()!!.requireArguments().getInt("HINT_TYPE"))
        assertEquals(0, server.requests.count { it == "userProp" })
    }
}
