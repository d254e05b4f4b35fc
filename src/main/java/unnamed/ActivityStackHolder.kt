/*
 * Follows every activity through the lifecycle callbacks once register has been called with the
 * Application: creation appends it, destruction removes it, and resuming marks it current.
 * topActivity answers the newest activity still alive, which need not be the resumed one, and
 * finishAll finishes every tracked activity; registering twice would add each activity twice.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's live activities in creation order, and the one last resumed.
 */
class ActivityStackHolder private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    var currentActivity: Activity? = null
        private set

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun topActivity(): Activity? = activities.lastOrNull()

    fun finishAll() {
        // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // Clears the current activity only when the destroyed one is that same instance (identity
        // comparison).
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStackHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
