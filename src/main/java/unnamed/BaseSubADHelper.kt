/*
 * Tracks retry state for one ad source. Callers record an error code or error object together with
 * its source, register a listener, and call retryOrFail after each failure. Early failures retry
 * at once, while later ones start a single ten-minute coroutine countdown that resets the count
 * and then retries. setEnabled also resets the count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseSubADHelper {

    private var error: Any? = null

    open var errorCode: Int? = null

    open var adSource: String = ""

    private var listener: ((identifier: Int) -> Unit)? = null

    private var enabled: Boolean = false

    private var countdownJob: Job? = null

    private var retryCount = 0
    private val maxRetries = 3
    private val timeoutMillis = 600_000L

    val codeError = 201

    val codeTimeout = 202

    val codeRetry = 203

    open fun setErrorCode(code: Int, adFrom: String) {
        errorCode = code
        adSource = adFrom
    }

    open fun setError(obj: Any, adFrom: String) {
        error = obj
        adSource = adFrom
    }

    fun getListener(): ((identifier: Int) -> Unit)? = listener

    open fun setListener(listener: (identifier: Int) -> Unit) {
        this.listener = listener
    }

    // Resets retryCount on every call
    open fun setEnabled(enabled: Boolean) {
        retryCount = 0
        this.enabled = enabled
    }

    open fun isEnabled(): Boolean = enabled

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * The count is pre-incremented, so with maxRetries 3 the first and second calls retry
     * immediately and the third call starts the countdown.
     */
    fun retryOrFail(retry: () -> Unit) = if (++retryCount < maxRetries) {
        cancelCountdown()
        retry()
    } else {
        // Out of retries: try again only after the countdown has elapsed
        startCountdown { retry() }
    }

    fun startCountdown(onTimeout: () -> Unit) {
        // Does nothing while a job is stored, and only cancelCountdown clears the stored job.
        if (countdownJob == null) {
            // The lazy start lets countdownJob be assigned before the delay begins, and onTimeout
            // then runs on the IO dispatcher.
            val job = CoroutineScope(Dispatchers.Main).launch(
                Dispatchers.IO,
                CoroutineStart.LAZY
            ) {
                delay(timeoutMillis)
                retryCount = 0
                onTimeout()
            }
            countdownJob = job
            job.start()
        }
    }
}
