/*
 * Suspends until an enqueued Retrofit call finishes through ApiCallback, which also serves as the
 * coroutine's cancellation handler.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response

suspend fun awaitCallback(apiCallable: Call<Any?>): Response<Any?> {
  return suspendCancellableCoroutine {
    val callback = ApiCallback(apiCallable, it)
    apiCallable.enqueue(callback)
    it.invokeOnCancellation(callback)
  }
}
