/*
 * Checks AppPreferences on top of MMKV. It covers defaults read before anything is written, values
 * written and then read after MMKV is initialised again, and the encodeText/decodeText codec that
 * money goes through.
 */
package unnamed

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    @Before
    fun initStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesAreKeptThroughTheStoreAndDefaultsHoldUntilWritten() {
        assertEquals("0", AppPreferences.getUserMoney().encodeText())
        assertEquals("", AppPreferences.getUserToken())
        assertTrue(AppPreferences.isBackgroundMusic)

        // Money is handed over in decodeText form, and encodeText on the value read back gives
        // "1500" again.
        AppPreferences.setUserMoney(decodeText("1500"))
        AppPreferences.setFirstAuthDevices(true)
        AppPreferences.setUserGold(7)
        // A null diamond count is kept as 0, as read below.
        AppPreferences.setUserDiamond(null)
        // The map is stored as JSON text and read back as a string.
        AppPreferences.setInstallReferrerCode(mapOf("utm_source" to "google-play"))

        // A fresh store instance reads what the last one wrote.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("1500", encodeText(AppPreferences.getUserMoney()))
        assertTrue(AppPreferences.isFirstAuthDevices())
        assertEquals(7, AppPreferences.getUserGold())
        assertEquals(0, AppPreferences.userDiamond)
        assertEquals("{\"utm_source\":\"google-play\"}", AppPreferences.installReferrerCode)

        // Clearing the token with null reads back as the same empty string as never setting it.
        AppPreferences.userToken = null
        assertEquals("", AppPreferences.getUserToken())
    }

    @Test
    fun theCodecRoundTripsAndHidesThePlainText() {
        for (plain in listOf("0", "123456789012345678901234567890", "[11,12,13]", "")) {
            assertEquals(plain, plain.decodeText().encodeText())
        }
        // decodeText turns plain text into a different form and encodeText reverses it. The round
        // trip holds even for an empty string.
        assertNotEquals("1500", "1500".decodeText())
    }

    @Test
    fun bracketHelpersReadTheStoredIdList() {
        assertFalse("[]".hasInnerContent())
        assertTrue("[7]".hasInnerContent())
        assertEquals(listOf("3", "4"), "[3,4]".splitBracketed())
        // Empty brackets split into one empty string, not an empty list, and only hasInnerContent
        // tells the two apart.
        assertEquals(listOf(""), "[]".splitBracketed())
    }
}
