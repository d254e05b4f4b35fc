/*
 * Sends the app's debug messages to Logcat under one fixed tag.
 */
package unnamed

import android.util.Log

/** The app's debug log. */
object LogUtils {
    private const val TAG = "IdleFishFeeding"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
