package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitCallback(apiCallable: ApiCallable): HttpResponse {
  return suspendCancellableCoroutine {
    val callback = ApiCallback(apiCallable, it)
    apiCallable.enqueue(callback)
    // The callback that resumes the coroutine also receives its cancellation.
    it.invokeOnCancellation(callback)
  }
}
