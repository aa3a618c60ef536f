/*
 * Sends network-library messages to the logger: plain messages at debug level under the caller's
 * tag, and throwables as stack traces at warn or error level.
 */
package com.rainy.http.utils

import logging.Logger

/** 网络库日志 */
object HttpLogUtil {
    private const val TAG = "HttpLog"

    fun log(tag: String, message: String) {
        Logger.tag(tag).debug(message)
    }

    fun log(t: Throwable) {
        Logger.tag(TAG).warn(t.stackTraceToString())
    }

    fun logError(t: Throwable) {
        Logger.tag(TAG).error(t.stackTraceToString())
    }
}
