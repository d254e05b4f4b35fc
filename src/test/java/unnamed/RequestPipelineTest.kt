/*
 * Checks BaseRepository's request parameters and error mapping, and RequestCrypto's per-method
 * keys, without any network. buildRequestParams gets a plain body and its RequestCrypto
 * ciphertext, and toApiError gets one exception of each kind. The encryption round trip is tried
 * with the right and the wrong method key. The token is set through AppPreferences, so MMKV is
 * initialised before each test.
 */
package unnamed

import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.result.ApiResult
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RequestPipelineTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository = BaseRepository(GlobalScope, null)

    @Before
    fun initStore() {
        MMKV.initialize(app)
    }

    @Test
    fun tokenIsSentUnlessSkippedAndReqIdOnlyForAnEncryptedBody() {
        AppPreferences.userToken = "tok"
        val plain = """{"propId":3}"""
        val encrypted = RequestCrypto.encrypt(plain, RequestCrypto.deriveKey("m"))
        // The first argument decides whether the token is skipped. With false and an encrypted
        // body, the token, reqID, rcs and reqTag are all present.
        val withBody = repository.buildRequestParams(false, "m", plain, encrypted)
        assertEquals("tok", withBody["iceToken"])
        // reqID hashes the ciphertext and the plain body joined by ###, so it changes with either
        // of them.
        assertEquals(HashUtils.hash("$encrypted###$plain"), withBody["reqID"])
        // rcs signs the rct from the same map, with the package name, under the default key, so
        // the two must be sent together.
        assertEquals(RequestSigner.sign("_${withBody["rct"]}_${app.packageName}", RequestCrypto.defaultKey()), withBody["rcs"])
        assertEquals("m", RequestCrypto.apiMethodOf(withBody.getValue("reqTag")))

        val skipped = repository.buildRequestParams(true, "m", "", null)
        assertFalse(skipped.containsKey("iceToken"))
        assertFalse(skipped.containsKey("reqID"))

        // A blank token counts as none and is left out.
        AppPreferences.userToken = " "
        assertFalse(repository.buildRequestParams(false, "m", "", null).containsKey("iceToken"))
    }

    @Test
    fun everyFailureIsMappedToItsApiError() {
        fun mapped(e: Throwable) = repository.toApiError(e).let { it.code to it.message }
        val network = -100 to app.getString(R.string.network_error)
        assertEquals(network, mapped(UnknownHostException()))
        assertEquals(network, mapped(ConnectException()))
        assertEquals(-100 to app.getString(R.string.json_error), mapped(JSONException("x")))
        assertEquals(-100 to app.getString(R.string.json_error), mapped(JsonSyntaxException("x")))
        assertEquals(-100 to app.getString(R.string.time_out), mapped(SocketTimeoutException()))
        // An HTTP error keeps code -100 and carries its status only in the message.
        val http = HttpException(Response.error<Any>(502, "".toResponseBody(null)))
        assertEquals(-100 to "http code 502", mapped(http))
        // Any exception without a case of its own falls to parse_error.
        assertEquals(-100 to app.getString(R.string.parse_error), mapped(IllegalStateException()))
        // A server code arrives as the ApiError that apiResult() throws.
        val server = assertThrows(ApiError::class.java) { ApiResult<Any>(1001, "box not found").apiResult() }
        assertEquals(1001 to "box not found", mapped(server))
    }

    @Test
    fun bodiesAndRepliesDecryptOnlyWithTheKeyOfTheirApiMethod() {
        val method = RequestCrypto.buildSignature(app.packageName, "10001")
        val sealed = RequestCrypto.encrypt("""{"giftBoxId":"1001"}""", RequestCrypto.deriveKey(method))
        // The same text and key give different ciphertext each time, so the test compares
        // decrypted text and never ciphertext.
        assertNotEquals(sealed, RequestCrypto.encrypt("""{"giftBoxId":"1001"}""", RequestCrypto.deriveKey(method)))
        assertEquals("""{"giftBoxId":"1001"}""", RequestCrypto.decrypt(sealed, RequestCrypto.deriveKey(method)))
        val other = RequestCrypto.buildSignature(app.packageName, "10002")
        // runCatching covers both outcomes of a wrong key: a throw, which becomes null, or some
        // other text.
        val withOtherKey = runCatching { RequestCrypto.decrypt(sealed, RequestCrypto.deriveKey(other)) }.getOrNull()
        assertNotEquals("""{"giftBoxId":"1001"}""", withOtherKey)
    }
}
