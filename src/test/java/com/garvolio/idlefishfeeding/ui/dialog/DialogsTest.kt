package com.garvolio.idlefishfeeding.ui.dialog

import android.net.Uri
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
        server.boxIds += listOf("1001", "1002")
        val main = launchMain()
        host.tap("mGameGiftIv")
        val gifts = main.find<GameGiftDialog>()!!
        assertEquals(2, gifts.list().itemCount)
        gifts.tapRow(0, R.id.icon_award)
        assertNotNull(main.find<AcquireBoxDialog>())
        host.tap("mAcquireBtn")
        assertEquals(1, count("openBox"))
    }

    @Test
    fun boxRecordsPageByTwenty() {
        repeat(25) { server.records += OpenBoxRecordInfo(goldNum = it + 1, type = 1, createTime = "2024-01-01") }
        val main = launchMain()
        GiftRecordDialog.show(GiftRecordDialog.newInstance(), main.supportFragmentManager)
        host.settle()
        val records = main.find<GiftRecordDialog>()!!
        assertEquals(20, records.list().itemCount)
        val refresh = records.requireView().first(SmartRefreshLayout::class.java)!!
        refresh.autoRefresh()
        host.settle()
        assertEquals(20, records.list().itemCount)
        refresh.autoLoadMore()
        host.settle()
        assertEquals(25, records.list().itemCount)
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
        assertTrue(host.screen().contains("0/5"))

        server.failing = true
        host.tap("mActionBtnTv")
        server.failing = false
        assertNotNull(main.find<NetworkErrorDialog>())
        host.tap("network_error_right_btn")
        assertEquals(1, server.draws.size)
        assertEquals(server.gold, AppPreferences.userGold)
        assertEquals(server.diamonds, AppPreferences.userDiamond)
        assertNotNull(main.find<ShowRewardDialog>())
    }

    @Test
    fun googleSignInLogsInAndACancelChangesNothing() {
        val main = launchMain()
        host.tap("mLoginIv")
        assertNotNull(main.find<LoginDialog>())
        host.tap("login_sso_icon")
        assertEquals(0, count("login"))

        GoogleSignIn.deviceAccount = GoogleSignInAccount("g-1", "Ann", "ann@example.com", Uri.parse("http://localhost/ann.png"))
        host.tap("login_sso_icon")
        assertEquals(1, count("login"))
        assertEquals("Ann", server.name)
        assertEquals("Ann", AppPreferences.userName)
        assertEquals("http://localhost/ann.png", AppPreferences.userIcon)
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
        assertFalse(AppPreferences.isBackgroundMusic)
        assertFalse(AppPreferences.isSoundEffect)
        host.tap("mTitleClose")
        host.tap("mSettingIv")
        val dialog = main.find<SettingDialog>()!!.requireView()
        assertFalse(dialog.findViewById<CheckBox>(R.id.setting_check_music).isChecked)
        assertFalse(dialog.findViewById<CheckBox>(R.id.setting_check_sound).isChecked)
    }
}
