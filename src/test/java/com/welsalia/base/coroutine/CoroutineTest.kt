/*
 * Exercises the callback chain of the Coroutine wrapper: the async block, onStart, onSuccess,
 * onError, onFinally, timeout and cancel. Each callback appends a tag to seen, and where() reports
 * whether the current thread is the main looper thread. Each test waits with idleUntil until
 * "finally" appears, with 5000 as the limit, before it asserts the full order. The test covers the
 * default scope, an error dispatcher, an immediate main scope and an explicit cancel.
 */
package com.welsalia.base.coroutine

import android.os.Looper
import com.evvazo.shishiyu.data.net.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoroutineTest {

    /**
     * The main looper thread is read once, so where() compares against a fixed thread.
     */
    private val main = Looper.getMainLooper().thread
    private val seen = mutableListOf<String>()

    /**
     * Any thread other than the main looper thread counts as "worker".
     */
    private fun where() = if (Thread.currentThread() == main) "main" else "worker"

    @Test
    fun resultGoesToSuccessOnMainAndFailureToErrorOnItsDispatcher() {
        // The block is expected to run off the main thread, while onSuccess with onMain = true
        // must run on main; the logged string records both.
        Coroutine.async { where() }
            .onStart { seen += "start" }
            .onSuccess(onMain = true) { seen += "ran on $it, success on ${where()}" }
            .onError { seen += "error" }
            .onFinally { seen += "finally" }
        idleUntil(5_000) { "finally" in seen }
        // No "error" entry appears, and "finally" comes after success.
        assertEquals(listOf("start", "ran on worker, success on main", "finally"), seen)

        seen.clear()
        // A 5000 ms delay under a 50 ms timeout must end in TimeoutCancellationException,
        // delivered to onError on a Dispatchers.IO thread, so the entry reads "true on worker" and
        // success never runs.
        Coroutine.async { delay(5000) }.timeout(50)
            .onSuccess { seen += "success" }
            .onError(Dispatchers.IO) { seen += "${it is TimeoutCancellationException} on ${where()}" }
            .onFinally { seen += "finally" }
        idleUntil(5_000) { "finally" in seen }
        assertEquals(listOf("true on worker", "finally"), seen)

        // 在立即分发的主线程作用域（如 viewModelScope）上构建时，链上的回调与超时同样生效
        seen.clear()
        // A timeout here must also raise TimeoutCancellationException, so the block never
        // completes and no success runs.
        Coroutine.async(CoroutineScope(Dispatchers.Main.immediate)) { delay(5000) }.timeout(50)
            .onStart { seen += "start" }
            .onError { seen += "${it is TimeoutCancellationException}" }
            .onFinally { seen += "finally" }
        idleUntil(5_000) { "finally" in seen }
        assertEquals(listOf("start", "true", "finally"), seen)
    }

    @Test
    fun cancelledTaskCallsNeitherSuccessNorError() {
        // Without cancel the task would run for 5000 ms, so any result or error logged here would
        // come from the cancel path.
        val task = Coroutine.async { delay(5000) }
            .onSuccess { seen += "success" }.onError { seen += "error" }.onFinally { seen += "finally" }
        // Idling first lets the task start before it is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling is expected to skip both onSuccess and onError while still running onFinally.
        task.cancel()
        idleUntil(5_000) { "finally" in seen }
        assertEquals(listOf("finally"), seen)
    }
}
