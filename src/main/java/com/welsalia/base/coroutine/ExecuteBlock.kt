package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// A timeout is applied only when a positive limit is given
internal suspend fun <T> CoroutineScope.executeBlock(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // Zero or negative means no limit, since withTimeout would cancel at once.
    return if (timeMillis > 0L) {
        withTimeout(timeMillis) {
            block()
        }
    } else {
        block()
    }
}
