/*
 * Holds optional start, progress, success, error and cancel handlers tied to one request UUID.
 * Each onX method stores its handler and returns this for chaining. The getX methods return the
 * stored handler, or null when none was set. The setX methods replace a handler, and null clears
 * it. Registering a handler twice keeps only the last one.
 */
package com.rainy.http.response

import java.util.UUID

class RequestCallbacks(id: UUID) {

    private var onProgress: ((ProgressResult) -> Unit)? = null
    private var onSuccess: ((SuccessResult) -> Unit)? = null
    private var onError: ((ErrorResult) -> Unit)? = null
    private var onStart: ((String) -> Unit)? = null
    private var onCancel: ((String) -> Unit)? = null
    /**
     * The id is fixed at construction; no method changes it.
     */
    private val requestId = id

    fun getOnStart(): ((String) -> Unit)? {
        return onStart
    }

    fun getOnError(): ((ErrorResult) -> Unit)? {
        return onError
    }

    fun getOnCancel(): ((String) -> Unit)? {
        return onCancel
    }

    fun getOnProgress(): ((ProgressResult) -> Unit)? {
        return onProgress
    }

    fun getOnSuccess(): ((SuccessResult) -> Unit)? {
        return onSuccess
    }

    fun getRequestId() = requestId

    /**
     * Returning this allows chains such as onStart { }.onProgress { }.onError { }.
     */
    fun onStart(action: (String) -> Unit): RequestCallbacks {
        onStart = action
        return this
    }

    fun onError(action: (ErrorResult) -> Unit): RequestCallbacks {
        onError = action
        return this
    }

    fun onCancel(action: (String) -> Unit): RequestCallbacks {
        onCancel = action
        return this
    }

    fun onProgress(action: (ProgressResult) -> Unit): RequestCallbacks {
        onProgress = action
        return this
    }

    fun onSuccess(action: (SuccessResult) -> Unit): RequestCallbacks {
        onSuccess = action
        return this
    }

    /**
     * Unlike onStart(action), this accepts null and returns nothing, so it cannot be chained.
     */
    fun setOnStart(onStart: ((String) -> Unit)?) {
        this.onStart = onStart
    }

    fun setOnError(onError: ((ErrorResult) -> Unit)?) {
        this.onError = onError
    }

    fun setOnCancel(onCancel: ((String) -> Unit)?) {
        this.onCancel = onCancel
    }

    fun setOnProgress(onProgress: ((ProgressResult) -> Unit)?) {
        this.onProgress = onProgress
    }

    fun setOnSuccess(onSuccess: ((SuccessResult) -> Unit)?) {
        this.onSuccess = onSuccess
    }
}
