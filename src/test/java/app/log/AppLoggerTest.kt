/*
 * Configures AppLogger with level WARN, tag prefix wx, file prefix app, 1 MB files and two files
 * kept. It then checks console output through ShadowLog and the files written under a temporary
 * folder.
 */
package app.log

import android.util.Log
import com.rainy.log.mode.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun writesLogsAtOrAboveTheLevelToConsoleAndRollingFiles() {
        AppLogger.getLogger(RuntimeEnvironment.getApplication())
            .level(LogLevel.WARN).path(dir.root.path).prefix("app").prefixTag("wx")
            .fileSize(1).maxFileCount(2).start()

        // Below WARN, so this line reaches neither the console nor the file.
        AppLogger.info("Net", "dropped %d", 1)
        AppLogger.warn("Net", "timeout after %d ms", 300)
        val console = ShadowLog.getLogsForTag("wx_Net")
        assertEquals(1, console.size)
        assertEquals(Log.WARN, console[0].type)
        assertTrue(console[0].msg, console[0].msg.endsWith("timeout after 300 ms"))
        val first = dir.root.listFiles()!!.single()
        assertEquals("app_log_0.log", first.name)
        // File lines carry the level letter, the prefixed tag and the calling file name.
        assertTrue(first.readText().contains("W/wx_Net [AppLoggerTest.kt:"))
        assertTrue(!first.readText().contains("dropped"))

        // 约 2.2 MB：按 1 MB 滚动，只留最新的 2 个文件
        val line = "x".repeat(2000)
        // 1100 lines of 2000 characters come to about 2.2 MB, enough to roll past app_log_0 into
        // app_log_2. The oldest file is then dropped.
        repeat(1100) { AppLogger.error("Big", line) }
        val files = dir.root.listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("app_log_1.log", "app_log_2.log"), files.map { it.name })
        assertTrue(files.all { it.length() <= 1024 * 1024 })
    }
}
