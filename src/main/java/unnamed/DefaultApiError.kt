/*
 * Declares an error type that passes a fixed code to ResultError.
 */
package unnamed

class DefaultApiError : ResultError(10001)
