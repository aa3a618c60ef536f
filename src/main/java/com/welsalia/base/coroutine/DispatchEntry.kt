package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.CallbackEntry
import com.welsalia.base.coroutine.Coroutine.ContextCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.dispatchEntry(
    value: T,
    entry: CallbackEntry<T>
) {
    val callback: ContextCallback<T> = entry
    val dispatchContext = callback.context
    if (dispatchContext == null) {
        callback.block(this, value)
    } else {
        withContext(coroutineContext + dispatchContext) {
            dispatchCallback(callback, value)
        }
    }
}
