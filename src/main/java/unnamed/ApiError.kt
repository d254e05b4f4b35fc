/*
 * Carries a failure code and message, plus four retry fields in which -1 means unset; setMode
 * stores the draw mode in retryValue.
 */
package unnamed

/**
 * A failed request: the server's error code and message, or the local failure mapped to one. The
 * store and lucky-draw screens also carry which row, reward and draw mode failed, for their retry.
 */
open class ApiError(val code: Int = -1, message: String? = null) : RuntimeException(message) {
    var mType: Int = -1
    var position: Int = -1
    var rewardType: Int = -1
    var retryValue: Int = -1

    fun setMode(mode: Int) {
        retryValue = mode
    }
}
