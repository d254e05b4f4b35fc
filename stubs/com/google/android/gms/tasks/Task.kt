// Stand-in for com.google.android.gms.tasks.Task (Google Play services; sign-in needs Play services,
// which do not run here): the finished result of a call, either a value or the failure.
package com.google.android.gms.tasks

class Task<out TResult> private constructor(
    private val value: TResult?,
    val exception: Exception?,
) {
    val isSuccessful: Boolean get() = exception == null

    /** The value; the failure is rethrown as is when it is an exceptionType, else wrapped. */
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        val failure = exception ?: return value as TResult
        if (exceptionType.isInstance(failure)) throw exceptionType.cast(failure)!!
        // Other failures are wrapped in IllegalStateException here, unlike Play services, which
        // throws RuntimeExecutionException.
        throw IllegalStateException(failure)
    }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
