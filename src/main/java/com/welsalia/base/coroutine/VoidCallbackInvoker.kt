/*
 * Adapts a VoidCallback into a suspend function of a scope that passes the scope to the callback's
 * block.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.coroutine.Coroutine.VoidCallback
import kotlinx.coroutines.CoroutineScope

class VoidCallbackInvoker(
    private val callback: VoidCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.block(scope)
    }
}
