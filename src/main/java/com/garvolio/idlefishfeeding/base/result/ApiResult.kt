/*
 * Wraps a server reply; apiResult turns a failed result code into an ApiError.
 */
package com.garvolio.idlefishfeeding.base.result

import androidx.annotation.Keep
import unnamed.ApiError

/** The server's reply: a result code, its message and the data of a successful call. */
@Keep
data class ApiResult<T>(val code: Int = SUCCESS_CODE, val msg: String? = null, val data: T? = null) {
    /** Returns this reply when it succeeded, or throws its code and message as an ApiError. */
    fun apiResult(): ApiResult<T> {
        // Only code 200 counts as success, and data may still be null when it succeeds.
        if (code != SUCCESS_CODE) throw ApiError(code, msg)
        return this
    }

    companion object {
        const val SUCCESS_CODE = 200
    }
}
