package unnamed

/**
 * A failed request: the server's error code and message, or the local failure mapped to one. The
 * store and lucky-draw screens also carry which row, reward and draw mode failed, for their retry.
 */
open class ApiError(val errorCode: Int = -1, val errorMsg: String? = null) : RuntimeException(errorMsg) {
    val code: Int get() = errorCode
    val title: Int get() = errorCode
    val content: String? get() = errorMsg

    var mType: Int = -1
    val type: Int get() = mType
    var position: Int = -1
    var rewardType: Int = -1
    val currentNum: Int get() = rewardType
    var retryValue: Int = -1

    fun setMode(mode: Int) {
        retryValue = mode
    }
}

typealias ErrorState = ApiError
