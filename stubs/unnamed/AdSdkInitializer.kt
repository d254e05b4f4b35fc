// Stand-in for the ad network SDK's start-up (not served here, and no ad network answers on this
// machine): it records the application and reports the SDK ready on the next main-loop turn, as the
// real SDK reports its initialisation asynchronously.
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper

object AdSdkInitializer {
    var application: Application? = null
        private set

    fun init(app: Application) {
        if (application != null) return
        application = app
        Handler(Looper.getMainLooper()).post { InitStatusManager.getInstance().markReady() }
    }
}
