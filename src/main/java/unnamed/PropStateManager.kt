/*
 * A single flag keeps a prop request from being sent twice at once.
 */
package unnamed

/**
 * Whether a prop request is in flight: PropView's use listener starts one, its answer
 * (PropRequestHandler) ends it, so a second tap meanwhile is not sent.
 */
object PropStateManager {
    @Volatile
    var isRequesting = false
        private set

    /**
     * True means the caller took the flag and must call resetState when the answer or an error
     * comes, or every later tap is refused.
     */
    fun startRequest(): Boolean {
        if (isRequesting) return false
        isRequesting = true
        return true
    }

    fun resetState() {
        isRequesting = false
    }
}
