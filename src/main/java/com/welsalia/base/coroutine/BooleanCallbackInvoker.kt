/*
 * Adapts a BooleanCallback with a bound value into a suspend function of a scope that returns the
 * callback's Boolean result.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.BooleanCallback
import kotlinx.coroutines.CoroutineScope

class BooleanCallbackInvoker<T>(
    private val callback: BooleanCallback<T>,
    private val value: T
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return callback.block(scope, value)
    }
}
