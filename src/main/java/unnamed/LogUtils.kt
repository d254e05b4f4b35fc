package unnamed

import android.util.Log

/** The app's debug log, reached under several names. */
object LogUtils {
    private const val TAG = "IdleFishFeeding"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(msg: String) = log(msg)
}

typealias LogUtil = LogUtils
typealias AppLog = LogUtils
