/*
 * Adapts BaseRepository's launch to callbacks: the call's result is wrapped, unwrapped again for
 * success, and a failure goes to the optional error callback or else to a toast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

/**
 * The request form of the home screen's repository. It runs the same pipeline as BaseRepository
 * (encrypted body, signed parameters, every failure mapped to an ApiError) and adds two flags:
 * isDecrypt, the reply's data comes encrypted and is decrypted before it is read; skipToken,
 * the call signs the player in, so no token is sent. Failures go to error and to errorLiveData; a
 * reply without data reaches success as null.
 */
open class BaseRepository2(coroutineScope: CoroutineScope, val errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /**
     * With isDecrypt, the marker is added to a new copy of the header map, e.g. {token} becomes
     * {token, isDecrypt: "1"}; ApiClient's interceptor removes it and answers with the data
     * decrypted.
     */
    fun <T> request(
        success: ((T) -> Unit)? = null,
        error: ((ApiError) -> Unit)? = null,
        isDecrypt: Boolean = false,
        skipToken: Boolean = false,
        requestParam: (RequestParam.() -> ApiRequest?)? = null,
        block: suspend (ApiService, String, Map<String, String>) -> T
    ) = launch<Reply<T>>(
        onSuccess = { success?.invoke(it.value) },
        onError = { error?.invoke(it) },
        // A failure that no error callback takes is told to the player.
        showToast = error == null,
        skipToken = skipToken,
        buildRequest = requestParam,
        request = { api, encryptData, params ->
            // Wrapped, so that a reply without data is a success too.
            Reply(block(api, encryptData, if (isDecrypt) params + (ApiClient.DECRYPT_PARAM to "1") else params))
        }
    )

    /**
     * Lets a null value of a nullable T travel to onSuccess as a non-null result.
     */
    class Reply<T>(val value: T)
}
