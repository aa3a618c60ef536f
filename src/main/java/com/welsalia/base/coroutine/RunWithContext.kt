/*
 * Runs a block in the current context merged with the given one, under the coroutine's timeout.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun <T> CoroutineScope.runWithContext(
    coroutine: Coroutine<*>,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    // A null timeout becomes 0, which executeBlock treats as no limit.
    val timeMillis = coroutine.timeoutMillis ?: 0L
    val scopeContext = coroutineContext + context
    return withContext(scopeContext) {
        executeBlock(timeMillis, block)
    }
}
