package unnamed

/**
 * Exception carrying an HTTP response; its message holds the response's code and message.
 */
class HttpResponseException(@JvmField val response: HttpResponse) :
    RuntimeException("HTTP ${response.code()}: ${response.message()}")
