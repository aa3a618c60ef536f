/*
 * Runs a callback entry with a value, switching context only when the entry supplies one.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.CallbackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.dispatchEntry(
    value: T,
    entry: CallbackEntry<T>
) {
    val dispatchContext = entry.context
    if (dispatchContext == null) {
        entry.block(this, value)
    } else {
        // The entry's context elements override matching current ones, such as the dispatcher.
        withContext(coroutineContext + dispatchContext) {
            dispatchCallback(entry, value)
        }
    }
}
