/*
 * Starts the ad SDK and loads the app-open ad, then shows it once the main screen is up; start
 * only shows what init prepared.
 */
package unnamed

import android.app.Activity

/**
 * Ad start-up of the main screen: init makes sure the ad SDK has started and an app-open ad is
 * loaded (the splash may not have run), start shows that ad once the main screen is up (App shows it
 * on later returns to the foreground).
 */
object StartupHelper {
    fun init(activity: Activity) {
        // The application, not the activity, goes to the SDK starter.
        AdSdkInitializer.init(activity.application)
        OpenAppAdManager.getInstance().init()
    }

    fun start(activity: Activity) {
        OpenAppAdManager.getInstance().show(activity)
    }
}
