package unnamed

import retrofit2.Response

/**
 * Exception carrying an HTTP response; its message holds the response's code and message.
 */
class HttpResponseException(@JvmField val response: Response<Any?>) :
    RuntimeException("HTTP ${response.code()}: ${response.message()}")
