/*
 * Checks the three list tabs of the main screen (skills, boosters and the store) through
 * ScreenTest's launchMain, with rows read and tapped by position and view id. Each test seeds the
 * GameServer's money, skills, props or diamonds, and opens the tab's fragment through find. After
 * each tap it compares the server's state, AppPreferences and the title bar. Failures come from
 * setting server.failing, after which the test expects a toast or a NetworkErrorDialog and
 * unchanged server values.
 */
package com.garvolio.idlefishfeeding.ui.tabs

import android.widget.TextView
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.ui.ScreenTest
import com.garvolio.idlefishfeeding.ui.booster.fragment.BoosterFragment
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.game.fragment.UpgradeSkillFragment
import com.garvolio.idlefishfeeding.ui.store.fragment.StoreFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AppPreferences
import unnamed.encodeText

class TabsTest : ScreenTest() {

    @Test
    fun skillsLoadOnTheUserAndRefreshThenAnUpgradePaysAndAFailureToasts() {
        // 1000 money covers the dearest upgrade (720), so the skills tab's dot shows. Row 1 starts
        // at level 3, and prop 3 starts at the maximum level.
        server.money = BigInteger.valueOf(1000)
        server.skills[1].level = 3
        server.props.getValue(3).level = gameserver.GameServer.MAX_PROP_LEVEL
        val main = launchMain()
        val skills = main.find<UpgradeSkillFragment>()!!
        // the user's load posts the event that loads the list
        assertEquals(1, count("propLevel"))
        assertEquals(4, skills.list().itemCount)
        // the skills are propId 0, types 2 (feeding) and 3 (speed: the auto-feeding interval in ms)
        assertEquals(main.getString(R.string.upgrade_gold_multiple_title), skills.rowText(0, R.id.tv_skill_name))
        assertEquals(main.getString(R.string.upgrade_diamond_multiple_title), skills.rowText(1, R.id.tv_skill_name))
        assertEquals(4800L, AppPreferences.propAntsSpeedEffect)
        // the max-level mark: on the maxed row alone
        assertTrue(skills.row(2, R.id.item_iv_max_level).isShown)
        assertFalse(skills.row(0, R.id.item_iv_max_level).isShown)
        // money for the dearest upgrade (720): the skills tab shows its dot
        assertTrue(main.findViewById<android.view.View>(R.id.tab_icon_3).isShown)
        (skills.requireView() as SmartRefreshLayout).autoRefresh()
        host.settle()
        // The pull-to-refresh loads the list a second time.
        assertEquals(2, count("propLevel"))

        skills.tapRow(0, R.id.btn)
        // Upgrading row 0 costs 50, so the server's 1000 becomes 950.
        assertEquals(2, server.skills[0].level)
        assertEquals("2", AppPreferences.antsLevelEffect)
        // the server's money less the cost, with what the fish brought since
        assertEquals(BigInteger.valueOf(950), server.money)
        assertTrue(AppPreferences.userMoney!!.encodeText().toInt() in 950..956)
        assertEquals("Lv.2", skills.rowText(0, R.id.item_tv_level))
        assertEquals(AppPreferences.userMoney!!.encodeText(), main.findViewById<TextView>(R.id.mTitleTv).text.toString())

        server.failing = true
        // With the server failing, the upgrade only toasts: money stays at 950 and row 1 stays at
        // level 3.
        skills.tapRow(1, R.id.btn)
        assertTrue(toast()!!.isNotEmpty())
        assertEquals(BigInteger.valueOf(950), server.money)
        assertEquals(3, server.skills[1].level)
    }

    @Test
    fun boostersShowTheAutoRowAndSellForDiamonds() {
        server.diamonds = 15
        server.autoSlideCount = 2
        val main = launchMain()
        host.tap("tab_home")
        val boosters = main.find<BoosterFragment>()!!
        assertEquals(3, boosters.list().itemCount)
        // the auto-click row counts the day's auto modes: current/max
        assertEquals("2/5", boosters.rowText(0, R.id.tvBuy))

        boosters.tapRow(1, R.id.btnPurchaseVideo)
        // Row 1 costs 10 diamonds, taking 15 down to 5, and raises prop 3's count to 2.
        assertEquals(5, server.diamonds)
        assertEquals(5, AppPreferences.userDiamond)
        assertEquals(2, server.props.getValue(3).num)
        assertEquals("5", main.findViewById<TextView>(R.id.mDiamondTv).text.toString())

        boosters.tapRow(2, R.id.btnPurchaseVideo)
        assertEquals(main.getString(R.string.booster_diamond_insufficient), toast())
        // Row 2 costs more than the 5 diamonds left and is refused on the device, so purchaseProp
        // has still been sent only once.
        assertEquals(1, count("purchaseProp"))
    }

    @Test
    fun aWelfareAdEarnsItsRewardStartsTheCooldownAndAnErrorRetries() {
        val main = launchMain()
        host.tap("tab_radio_1")
        val store = main.find<StoreFragment>()!!
        assertEquals(3, store.list().itemCount)

        store.tapRow(1, R.id.iv_store_normal_ad)
        // The row 1 ad's reward is 500 gold, shown on the server, in AppPreferences and in the
        // gold bar.
        assertEquals(500, server.gold)
        assertEquals(500, AppPreferences.userGold)
        assertEquals("500", main.findViewById<TextView>(R.id.mGoldTv).text.toString())
        assertEquals(2, count("welfare"))
        assertEquals("1/5", store.rowText(1, R.id.tv_progress))
        // the row's 30 s cooldown counts down
        val left = store.rowText(1, R.id.tv_store_countdown).trim().removeSuffix("s").toInt()
        assertTrue(left in 20..29)
        host.settle()
        // After the settle, the cooldown reads six seconds less.
        assertEquals("${left - 6}s", store.rowText(1, R.id.tv_store_countdown).trim())

        server.failing = true
        store.tapRow(2, R.id.iv_store_normal_ad)
        // The server fails only for this tap; the NetworkErrorDialog's right button retries, and
        // row 2's 5 diamonds arrive.
        server.failing = false
        assertTrue(main.find<NetworkErrorDialog>() != null)
        host.tap("network_error_right_btn")
        assertEquals(5, server.diamonds)
        assertEquals(5, AppPreferences.userDiamond)
    }
}
