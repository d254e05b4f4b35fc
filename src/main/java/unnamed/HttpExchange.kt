/*
 * Declares the steps of one HTTP exchange using OkHttp and Okio types: writing request headers,
 * getting a body sink, flushing and finishing the request, reading response headers and body, then
 * trailers and cancellation.
 */
package unnamed

import java.io.IOException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source

interface HttpExchange {

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun createRequestBody(
        request: Request,
        contentLength: Long
    ): Sink

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * The nullable return means callers must handle a missing builder.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    fun trailers(): Headers

    fun cancel()

}
