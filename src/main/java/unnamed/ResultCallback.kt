/*
 * Callback receiving a ResultData on success or a ResultError on failure.
 */
package unnamed

interface ResultCallback {
    fun onSuccess(result: ResultData)
    fun onFailure(error: ResultError)
}
