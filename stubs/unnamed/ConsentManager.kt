// Stand-in for the ad consent form (Google's user-messaging platform, not served here): consent is
// required where the device's region is in the EEA or the UK and has not been given yet; asking for
// it records the answer and calls back.
package unnamed

import android.app.Activity
import java.util.Locale

class ConsentManager private constructor() {
    private val regions = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB"
    )
    private var given = false

    fun isConsentRequired(): Boolean = !given && Locale.getDefault().country in regions

    fun requestConsent(activity: Activity, onDone: () -> Unit) {
        given = true
        if (!activity.isFinishing) onDone()
    }

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
