/*
 * Runs block on a context, by default IO, in a job launched as soon as the object is built. The
 * job runs the start callback, then the block, then the success callback, all inside a try. A
 * thrown error goes to the error callback unless the job itself was cancelled. The finally
 * callback runs in every case, even after cancellation. Callback setters replace one field each
 * and return this, so the last call of each kind wins. The setters only take effect if they run
 * before the job reads that field.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 协程任务：在 [context] 上执行 [block]（可设超时），结果交给成功回调，异常交给失败回调；
 * 每个回调可指定自己的调度器，或要求在主线程执行。任务开始时先让出一次，[scope] 在主线程上（包括 immediate 调度器）、
 * 在主线程上构建时，链式注册的回调与超时都会生效；其他情形下回调须在任务开始执行前注册。
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    private val context: CoroutineContext = Dispatchers.IO,
    private val block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * A shared scope that async uses by default, and that is never cancelled in this code.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, block = block)
    }

    /** 带调度器的回调；[context] 为空时在当前协程中执行 */
    interface ContextCallback<T> {
        val context: CoroutineContext?
        val block: suspend (CoroutineScope, T) -> Unit
    }

    /** 成功/失败回调；[onMain] 为真时切到主线程执行 */
    class CallbackEntry<T>(
        override val context: CoroutineContext?,
        val onMain: Boolean,
        override val block: suspend (CoroutineScope, T) -> Unit
    ) : ContextCallback<T>

    class BooleanCallback<T>(val block: suspend (CoroutineScope, T) -> Boolean)

    class VoidCallback(val context: CoroutineContext?, val block: suspend (CoroutineScope) -> Unit)

    /**
     * Set only by timeout, and read through runWithContext, which receives this Coroutine.
     */
    var timeoutMillis: Long? = null
        private set

    private var startCallback: VoidCallback? = null
    private var success: CallbackEntry<T>? = null
    private var error: CallbackEntry<Throwable>? = null
    private var finallyCallback: VoidCallback? = null

    /** 要求在主线程执行的成功回调 */
    val mainCallback: ContextCallback<T>? get() = success?.takeIf { it.onMain }

    /**
     * Launched during construction, so the chained setters race with the start of the job.
     */
    private val job: Job = scope.launch {
        yield() // 让出一次：在主线程上链式注册的回调与超时先于任务生效
        try {
            // Runs in its own context if one is given, otherwise in the job's current context.
            startCallback?.let { withContext(it.context ?: EmptyCoroutineContext, VoidCallbackInvoker(it)) }
            val value = runWithContext(this@Coroutine, context, block)
            success?.let { if (it.onMain) dispatchOnMain(value, it) else dispatchEntry(value, it) }
        } catch (e: Throwable) {
            // When the job was cancelled, ensureActive throws CancellationException, which skips
            // the error callback but still reaches finally.
            ensureActive() // 任务被取消时不算失败；超时仍交给失败回调
            error?.let { if (it.onMain) dispatchOnMain(e, it) else dispatchEntry(e, it) }
        } finally {
            finallyCallback?.let {
                // NonCancellable lets the finally callback suspend even after the job was
                // cancelled.
                withContext((it.context ?: EmptyCoroutineContext) + NonCancellable, VoidCallbackInvoker(it))
            }
        }
    }

    /**
     * Returns this, so it chains like the callback setters.
     */
    fun timeout(timeMillis: Long): Coroutine<T> = apply { timeoutMillis = timeMillis }

    fun onStart(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> =
        apply { startCallback = VoidCallback(context) { scope -> scope.block() } }

    fun onSuccess(
        context: CoroutineContext? = null,
        onMain: Boolean = false,
        block: suspend CoroutineScope.(T) -> Unit
    ): Coroutine<T> = apply { success = CallbackEntry(context, onMain) { scope, v -> scope.block(v) } }

    fun onError(
        context: CoroutineContext? = null,
        onMain: Boolean = false,
        block: suspend CoroutineScope.(Throwable) -> Unit
    ): Coroutine<T> = apply { error = CallbackEntry(context, onMain) { scope, e -> scope.block(e) } }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> =
        apply { finallyCallback = VoidCallback(context) { scope -> scope.block() } }

    /**
     * If the job is still running, the error callback is skipped and the finally callback still
     * runs.
     */
    fun cancel(cause: CancellationException? = null) {
        job.cancel(cause)
    }
}
