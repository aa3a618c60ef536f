/*
 * Puts this handler in front of whatever default uncaught-exception handler was set before
 * install, so the callback sees each uncaught throwable and the earlier handler still runs
 * afterwards.
 */
package app.crash

@Suppress("unused")
class CrashHandler : Thread.UncaughtExceptionHandler {
    private var callback: ((Throwable) -> Unit)? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    // 保存原来的默认处理器，处理完后继续交给它
    fun install(handler: ((Throwable) -> Unit)? = null) {
        this.callback = handler
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            // runCatching stops a throwing callback from skipping the earlier handler.
            runCatching { callback?.invoke(e) }
            previousHandler?.uncaughtException(t, e)
        } catch (ex: Exception) {
            // 处理过程中的异常被忽略
        }
    }
}
