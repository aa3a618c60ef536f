package com.welsalia.base.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainDispatchLambda constructor(private val coroutine: Coroutine<Any?>) : suspend (Any?) -> Unit {

    // Runs the work for the given value on the main dispatcher
    override suspend fun invoke(value: Any?) {
        // The caller suspends until the main-thread work returns, and the result is discarded.
        withContext(Dispatchers.Main, MainDispatchWork(coroutine, value))
    }
}
