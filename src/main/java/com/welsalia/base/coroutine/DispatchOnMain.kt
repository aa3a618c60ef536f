/*
 * Moves to the main dispatcher, then dispatches the entry; an entry context that carries its own
 * dispatcher overrides main again.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.CallbackEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> dispatchOnMain(
    value: T,
    entry: CallbackEntry<T>
) {
    withContext(Dispatchers.Main) {
        dispatchEntry(value, entry)
    }
}
