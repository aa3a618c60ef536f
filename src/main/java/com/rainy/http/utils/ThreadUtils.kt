/*
 * Queues blocks on the main looper through one lazily made Handler; a block runs later even when
 * posted from the main thread.
 */
package com.rainy.http.utils

import android.os.Handler
import android.os.Looper

/** 切到主线程执行 */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
