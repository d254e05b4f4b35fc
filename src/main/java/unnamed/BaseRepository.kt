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
import org.json.JSONException

/**
 * Runs API calls in coroutineScope and turns every failure into an ApiError for the callbacks and
 * optional toast.
 */
open class BaseRepository(
    val coroutineScope: CoroutineScope,
    val resultLiveData: MutableLiveData<ApiError>?
) {

    // Failures other than an ApiError are all reported with code -100
    open fun toApiResult(e: Throwable): ApiError {
        // Any failure except an ApiError gets code -100. Cancellation gets an empty message, so no
        // toast is shown for it.
        when (e) {
            is UnknownHostException -> return ApiError(
                -100,
                BaseApplication.instance.getString(R.string.network_error)
            )

            is JSONException -> return ApiError(
                -100,
                BaseApplication.instance.getString(R.string.json_error)
            )

            is SocketTimeoutException -> return ApiError(
                -100,
                BaseApplication.instance.getString(R.string.time_out)
            )

            is ConnectException -> return ApiError(
                -100,
                BaseApplication.instance.getString(R.string.network_error)
            )

            is HttpCodeException -> return ApiError(
                -100,
                "http code ${e.code()}"
            )

            is ApiError -> return ApiError(e.errorCode, e.errorMsg)
            is CancellationException -> return ApiError(
                -100,
                ""
            )
            is SSLHandshakeException -> return ApiError(
                -100,
                "SSLHandshakeException"
            )

        }
        return ApiError(
            -100,
            BaseApplication.instance.getString(R.string.parse_error)
        )
    }


    /**
     * Emits exactly one result. A null result calls onError with a default ApiError and shows no
     * toast.
     */
    fun <T> launch(
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onError: (suspend (ApiError) -> Unit)? = null,
        showToast: Boolean = true,
        skipToken: Boolean = false,
        buildRequest: ((RequestParam) -> ApiRequest?)? = null,
        request: suspend ApiService.(String, Map<String, String>) -> T
    ) {
        coroutineScope.launch {
            flow {
                // The same apiMethod value drives the encryption key, reqTag and
                // buildRequestParams.
                val apiMethod = packageSignature()
                val requestStr = JsonConverter.instance.toJson(buildRequest?.invoke(RequestParam))
                // With an empty JSON string nothing is encrypted: the body becomes "" and reqID is
                // omitted.
                val encode = if (requestStr.isNotEmpty()) {
                    RequestCrypto.encrypt(requestStr, RequestCrypto.deriveKey(apiMethod))
                } else {
                    null
                }
                emit(
                    ApiClient.getService().request(
                        encode ?: "",
                        buildRequestParams(skipToken, apiMethod, requestStr, encode)
                    )
                )
            }.onStart {
                onStart?.invoke()
            }.onEach {
                if (it == null) {
                    onError?.invoke(ApiError())
                } else {
                    onSuccess?.invoke(it)
                }
            }.catch {
                // catch sits after onStart and onEach, so exceptions thrown by onStart or
                // onSuccess also arrive here.
                val mockApiResult = toApiResult(it)
                LogUtil.d("get api exception resp ---> ${it.message}")
                onError?.invoke(mockApiResult)
                if (showToast) {
                    val error = mockApiResult.errorMsg
                    if (!error.isNullOrBlank()) {
                        ToastUtils.show(error)
                    }
                }
            }.collect()
        }
    }

    fun packageSignature(): String {
        return RequestCrypto.buildSignature(App.instance.packageName, AppPreferences.getUserId())
    }

    fun buildRequestParams(
        skipToken: Boolean,
        apiMethod: String?,
        requestStr: String?,
        encode: String?
    ): Map<String, String> {
        val params = HashMap<String, String>()
        // The same rct value is signed into rcs and sent as its own parameter.
        val rct = System.currentTimeMillis()
        val keyString = "_${rct}_${App.instance.packageName}"
        val rcs =
            RequestSigner.sign(keyString, RequestCrypto.defaultKey())
        // reqID exists only when a request was encrypted, and hashes the ciphertext together with
        // the plain JSON.
        val reqID = if (requestStr != null && encode != null) {
            HashUtils.hash("$encode###$requestStr")
        } else {
            null
        }
        // The token is sent only if not skipped and not blank.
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
        params["screenHeight"] = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight()).toString()
        params["screenWidth"] = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth()).toString()
        return params
    }
}
