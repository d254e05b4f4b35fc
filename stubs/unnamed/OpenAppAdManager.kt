// Stand-in for the ad SDK's app-open ad (not served here): an ad is "loaded" by init() and after each
// showing; showing one over a screen only counts it, since no ad network answers here.
package unnamed

import android.app.Activity

class OpenAppAdManager private constructor() {
    private var loaded = false
    var shownCount = 0
        private set

    fun init() {
        loaded = true
    }

    fun show(activity: Activity) {
        if (!loaded || activity.isFinishing) return
        loaded = false
        shownCount++
        LogUtils.log("app-open ad shown over ${activity.javaClass.simpleName}")
        init()
    }

    companion object {
        private val instance = OpenAppAdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
