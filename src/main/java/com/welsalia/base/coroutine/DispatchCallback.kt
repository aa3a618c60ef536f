/*
 * Runs a ContextCallback's block with the receiver scope and the given value, in the caller's
 * context.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.ContextCallback
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.dispatchCallback(callback: ContextCallback<T>, value: T) {
    callback.block(this, value)
}
