package unnamed

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewTargetRequestManager(val view: View) : View.OnAttachStateChangeListener {

    private var request: ViewTargetHandle? = null
    private var job: Job? = null
    private var delegate: ViewTargetRequestDelegate? = null
    private var attached: Boolean = false

    /** Cancel the pending job, clear the delegate on the main thread and drop the current request. */
    @Synchronized
    fun dispose() {
        job?.cancel()
        // setDelegate is main-thread only; immediate runs it inline when already on the main
        // thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setDelegate(null)
        }
        request = null
    }

    /** Reuse the current [ViewTargetHandle] or create a new one for [requestProvider]. */
    @Synchronized
    fun getRequest(requestProvider: PendingResult<out ImageLoadResult>): ViewTargetHandle {
        val oldRequest = request

        // Reuse the current request on the main thread once the view has been attached again.
        if (oldRequest != null && ImageUtils.isMainThread() && attached) {
            // Reset so one attach allows only one reuse; the next call builds a new request.
            attached = false
            oldRequest.update(requestProvider)
            return oldRequest
        }

        // Cancel the pending job.
        job?.cancel()
        job = null

        // Create and return the new request.
        val newRequest = ViewTargetHandle(view, requestProvider)
        request = newRequest
        return newRequest
    }

    /** Set the [viewTargetRequestDelegate]. */
    @MainThread
    fun setDelegate(viewTargetRequestDelegate: ViewTargetRequestDelegate?) {
        // The previous delegate is released with a() before being replaced.
        delegate?.a()
        delegate = viewTargetRequestDelegate
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // With no delegate the flag stays false, so getRequest will not reuse the old request.
        val delegate = delegate ?: return
        attached = true
        delegate.b()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.a()
    }
}
