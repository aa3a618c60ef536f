/*
 * Suspend function of a scope that runs the coroutine's main callback with a bound value, in the
 * scope's context or with the callback's context added.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MainDispatchWork<T>(
    private val coroutine: Coroutine<T>,
    private val value: T
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no main callback, nothing runs.
        val callback = coroutine.mainCallback ?: return
        val dispatchContext = callback.context
        if (dispatchContext == null) {
            callback.block(scope, value)
        } else {
            withContext(scope.coroutineContext + dispatchContext) {
                dispatchCallback(callback, value)
            }
        }
    }
}
