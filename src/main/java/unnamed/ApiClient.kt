/*
 * Builds the Retrofit ApiService once and caches it until setBaseUrl drops it, so the next
 * getService call rebuilds it against the new address. Requests go through OkHttp with 15-second
 * connect and read timeouts and the decrypting interceptor; a String body goes out unchanged, and
 * replies are parsed with the shared Gson. setBaseUrl and the build inside getService lock the
 * same object, so they never interleave.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the one ApiService. The server address is a setting: the system property
 * [BASE_URL_PROPERTY], else this machine; the start and the tests point it at the game server
 * stand-in with [setBaseUrl].
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "idlefish.server.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /** A request parameter that asks for the reply's data to be decrypted; it is not sent. */
    const val DECRYPT_PARAM = "isDecrypt"

    @Volatile
    private var service: ApiService? = null

    /**
     * A missing or blank property falls back to the default address.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

    /** Points the app at another server; the next getService() builds the service for it. */
    @Synchronized
    fun setBaseUrl(url: String) {
        // Retrofit rejects a base URL without a trailing slash, so one is added when it is absent.
        System.setProperty(BASE_URL_PROPERTY, if (url.endsWith("/")) url else "$url/")
        service = null
    }

    /**
     * Double-checked: once built, the volatile read skips the lock, and the second check inside it
     * keeps two threads from building two services.
     */
    fun getService(): ApiService = service ?: synchronized(this) {
        service ?: create().also { service = it }
    }

    private fun create(): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(ResponseDecryptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Scalars first: the request body is the encrypted String, sent as it is.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(JsonConverter.instance.gson))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * For a request marked with [DECRYPT_PARAM], replaces the reply's encrypted data text by the
     * JSON it holds, decrypted with the key of the request's API method (carried in reqTag).
     */
    private object ResponseDecryptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Only requests carrying the marker header are touched; all others pass straight
            // through.
            if (request.header(DECRYPT_PARAM) == null) return chain.proceed(request)
            val response = chain.proceed(request.newBuilder().removeHeader(DECRYPT_PARAM).build())
            val body = response.body ?: return response
            // A failed reply keeps its original, still encrypted body.
            if (!response.isSuccessful) return response
            val contentType = body.contentType()
            // string() consumes the body, so the reply is rebuilt with a new body below; a reply
            // that is not a JSON object fails the call.
            val json = JsonParser.parseString(body.string()) as? JsonObject
                ?: throw com.google.gson.JsonSyntaxException("reply is not a JSON object")
            val data = json.get("data")
            // Only a string data field is decrypted; data of any other kind stays as it came.
            if (data != null && data.isJsonPrimitive && data.asJsonPrimitive.isString) {
                val key = RequestCrypto.deriveKey(RequestCrypto.apiMethodOf(request.header("reqTag").orEmpty()))
                json.add("data", JsonParser.parseString(RequestCrypto.decrypt(data.asString, key)))
            }
            // The rebuilt body keeps the original content type.
            return response.newBuilder().body(json.toString().toResponseBody(contentType)).build()
        }
    }
}
