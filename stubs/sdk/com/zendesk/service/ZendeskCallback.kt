// Stands in for the Zendesk Support SDK (com.zendesk:support), which can't be had here. Only what
// the app calls is written: the callback of an SDK request and its error.
package com.zendesk.service

/** Receives the result of a Zendesk request, on the main thread. */
abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T?)

    abstract fun onError(error: ErrorResponse?)
}

/** Why a Zendesk request failed. */
interface ErrorResponse {
    /** True when no HTTP answer came back. */
    fun isNetworkError(): Boolean

    /**
     * Unlike the SDK's ErrorResponse, this one lacks isHTTPError and getResponseBody.
     */
    fun getReason(): String

    /** HTTP status, or -1 for a network error. */
    fun getStatus(): Int
}
