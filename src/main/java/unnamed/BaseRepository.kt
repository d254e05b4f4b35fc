/*
 * Runs API calls on the repository's coroutine scope and turns each outcome into callbacks and
 * ApiError reports. Each call can build a body with the buildRequest lambda and turn it into JSON.
 * A non-empty body is encrypted with a key derived from packageSignature. The encrypted body and
 * the map from buildRequestParams are passed, with the ApiService, to the caller's request lambda.
 * A null result or a thrown exception reaches onError and resultLiveData, and the request and
 * launch overloads only map their arguments onto the main launch.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.app.App
import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.garvolio.idlefishfeeding.http.param.RequestParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONException
import com.google.gson.JsonParseException
import retrofit2.HttpException

open class BaseRepository(
    val coroutineScope: CoroutineScope,
    val resultLiveData: MutableLiveData<ApiError>?
) {

    // Failures other than an ApiError are all reported with code -100
    open fun toApiError(e: Throwable): ApiError {
        // Branches are tried in order and return a fresh ApiError. A CancellationException gets an
        // empty message, so launch shows no toast for it. An ApiError keeps its own code and
        // message.
        when (e) {
            is UnknownHostException -> return ApiError(
                -100,
                BaseApplication.baseInstance.getString(R.string.network_error)
            )

            is JSONException, is JsonParseException -> return ApiError(
                -100,
                BaseApplication.baseInstance.getString(R.string.json_error)
            )

            is SocketTimeoutException -> return ApiError(
                -100,
                BaseApplication.baseInstance.getString(R.string.time_out)
            )

            is ConnectException -> return ApiError(
                -100,
                BaseApplication.baseInstance.getString(R.string.network_error)
            )

            is HttpException -> return ApiError(
                -100,
                "http code ${e.code()}"
            )

            is ApiError -> return ApiError(e.code, e.message)
            is CancellationException -> return ApiError(
                -100,
                ""
            )
            is SSLHandshakeException -> return ApiError(
                -100,
                "SSLHandshakeException"
            )

        }
        // Any other throwable, for example an IllegalStateException, falls through to the generic
        // parse_error text.
        return ApiError(
            -100,
            BaseApplication.baseInstance.getString(R.string.parse_error)
        )
    }


    /**
     * onStart runs before the request, and onSuccess gets only a non-null result. onError gets
     * both null results and exceptions. A toast needs showToast and isShowLoading both true, and
     * skipToken leaves out iceToken. The Job is discarded, so a call can only be cancelled through
     * coroutineScope.
     */
    fun <T> launch(
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onError: (suspend (ApiError) -> Unit)? = null,
        showToast: Boolean = true,
        skipToken: Boolean = false,
        buildRequest: (RequestParam.() -> ApiRequest?)? = null,
        isShowLoading: Boolean = true,
        request: suspend (ApiService, String, Map<String, String>) -> T
    ) {
        coroutineScope.launch {
            // The flow is cold and collect() runs it once, so every launch call sends exactly one
            // request.
            flow {
                // One signature per call serves both the encryption key and, through
                // buildRequestParams, the reqTag parameter.
                val apiMethod = packageSignature()
                val requestStr = JsonConverter.instance.toJson(buildRequest?.invoke(RequestParam))
                // Encryption happens only for a non-empty JSON string. Otherwise encode stays
                // null, which also drops reqID from the parameters.
                val encode = if (requestStr.isNotEmpty()) {
                    RequestCrypto.encrypt(requestStr, RequestCrypto.deriveKey(apiMethod))
                } else {
                    null
                }
                // A null encode is sent as an empty body, while the parameters are still built
                // from the plain requestStr.
                emit(
                    request(
                        ApiClient.getService(),
                        encode ?: "",
                        buildRequestParams(skipToken, apiMethod, requestStr, encode)
                    )
                )
            }.onStart {
                onStart?.invoke()
            }.onEach {
                // A null result is reported with a default ApiError without passing through catch,
                // so it is neither logged nor toasted.
                if (it == null) {
                    val empty = ApiError()
                    onError?.invoke(empty)
                    resultLiveData?.postValue(empty)
                } else {
                    onSuccess?.invoke(it)
                }
            }.catch {
                // onStart and onEach run upstream of catch, so an exception thrown by onStart or
                // by onSuccess is also reported here as a failed request.
                val apiError = toApiError(it)
                LogUtils.log("get api exception resp ---> ${it.message}")
                onError?.invoke(apiError)
                // The view model's error LiveData hears of every failure, so its screens can stop
                // their loading and refreshing.
                resultLiveData?.postValue(apiError)
                // No loading is shown by this base; a call that shows none reports its error itself.
                if (showToast && isShowLoading) {
                    val error = apiError.message
                    // A blank message, such as the empty one toApiError gives for cancellation,
                    // shows no toast.
                    if (!error.isNullOrBlank()) {
                        ToastUtils.show(error)
                    }
                }
            }.collect()
        }
    }

    /** A call whose lambda runs on the ApiService; success gets its data. */
    fun <T> request(
        success: (suspend (T) -> Unit)? = null,
        showLoading: Boolean = true,
        block: suspend ApiService.(String, Map<String, String>) -> T
    ) = launch(onSuccess = success, showToast = showLoading, request = { api, body, params -> api.block(body, params) })

    /** A call whose result goes to requestAction; requestParamAction builds its body. */
    fun <T> launch(
        api: suspend (ApiService, String, Map<String, String>) -> T,
        requestAction: (T) -> Unit,
        requestParamAction: (RequestParam.() -> ApiRequest?)? = null
    ) = launch(onSuccess = { requestAction(it) }, buildRequest = requestParamAction, request = api)

    /** A call with its own success and failure callbacks; fetch builds its body. */
    fun <T> launch(
        success: (T) -> Unit,
        fail: (ApiError) -> Unit,
        showLoading: Boolean = true,
        fetch: (RequestParam.() -> ApiRequest?)? = null,
        block: suspend (ApiService, String, Map<String, String>) -> T
    ) = launch(
        onSuccess = { success(it) }, onError = { fail(it) }, buildRequest = fetch,
        isShowLoading = showLoading, request = block
    )

    /**
     * The package name and the stored user id go into the signature, so it changes when the user
     * id changes.
     */
    fun packageSignature(): String {
        return RequestCrypto.buildSignature(App.instance.packageName, AppPreferences.getUserId())
    }

    /**
     * Returns a new map for each call. iceToken is added only when skipToken is false and the
     * stored token is not blank, and reqID only when both requestStr and encode are non-null.
     */
    fun buildRequestParams(
        skipToken: Boolean,
        apiMethod: String?,
        requestStr: String?,
        encode: String?
    ): Map<String, String> {
        val params = HashMap<String, String>()
        // One timestamp feeds both rct and the signed string behind rcs. For example, rct 1234
        // signs "_1234_" followed by the package name, so the two values stay consistent.
        val rct = System.currentTimeMillis()
        val keyString = "_${rct}_${App.instance.packageName}"
        val rcs =
            RequestSigner.sign(keyString, RequestCrypto.defaultKey())
        val reqID = if (requestStr != null && encode != null) {
            // reqID hashes the encrypted and the plain body joined by "###".
            HashUtils.hash("$encode###$requestStr")
        } else {
            null
        }
        if (!skipToken) {
            val userTicket = AppPreferences.getUserToken()
            if (!userTicket.isBlank()) params["iceToken"] = userTicket
        }
        params["rct"] = rct.toString()
        params["reqTag"] = RequestCrypto.requestTag(apiMethod)
        params["rcs"] = rcs
        if (reqID != null) params["reqID"] = reqID
        params["reqVersion"] = "2"
        params["version"] = AppUtils.getVersionName(App.instance)
        // Screen sizes are sent in dp, converted from pixels.
        params["screenHeight"] = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight()).toString()
        params["screenWidth"] = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth()).toString()
        return params
    }
}
