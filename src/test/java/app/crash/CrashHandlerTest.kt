/*
 * Verifies that CrashHandler.install chains onto the default uncaught-exception handler set before
 * it. The callback runs first and then the previous handler, even when the callback throws.
 */
package app.crash

import org.junit.Assert.assertEquals
import org.junit.Test

class CrashHandlerTest {

    @Test
    fun handsTheExceptionToTheCallbackThenToThePreviousHandler() {
        val calls = mutableListOf<String>()
        // The default handler is JVM-wide, so it is saved here and restored in finally.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> calls += "previous ${e.message}" }
        try {
            CrashHandler().install { calls += "callback ${it.message}" }
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            assertEquals(listOf("callback boom", "previous boom"), calls)

            // 回调自己抛出异常时，原来的处理器照样收到
            calls.clear()
            // Installed afresh because the first install replaced the default handler with
            // CrashHandler's own.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> calls += "previous ${e.message}" }
            CrashHandler().install { throw IllegalArgumentException("report failed") }
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            assertEquals(listOf("previous boom"), calls)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
