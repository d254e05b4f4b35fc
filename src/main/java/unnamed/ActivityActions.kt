/*
 * Keeps UI work off activities that are finishing or destroyed: the block runs only while both
 * checks are false.
 */
package unnamed

import android.app.Activity

/** Runs a block for an activity only while it is still alive (not finishing or destroyed). */
object ActivityActions {
    fun perform(activity: Activity, block: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) block()
    }
}
