/*
 * Reads the night bits of the app's current configuration.
 */
package unnamed

import android.content.res.Configuration
import com.garvolio.idlefishfeeding.base.application.BaseApplication

object DeviceUtils {
    /** True while the system runs in dark (night) mode. */
    fun isNightMode(): Boolean =
        BaseApplication.baseInstance.resources.configuration.uiMode and
            /**
             * The infix and binds tighter than ==, so the masked bits are what is compared.
             */
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
