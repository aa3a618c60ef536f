/*
 * Collects logging options through chainable setters; start then turns them into a LogConfig for
 * LogManager, initializes LogManager and registers the adapters. Setters ignore empty or
 * out-of-range input and keep the previous value. Options must be set before start, because start
 * reads them once and later calls do nothing.
 */
package app.log

import android.content.Context
import app.log.adapter.ConsoleAdapter
import app.log.adapter.DiskAdapter
import app.log.base.LogAdapter
import app.log.manager.LogManager
import app.log2.LogConfig
import com.rainy.log.mode.LogLevel
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("unused")
class LoggerBuilder constructor(application: Context) {

    companion object {
        private const val TAG = "Logger"

        /**
         * Sizes are stored in bytes, while fileSize takes megabytes and multiplies by this.
         */
        private const val ONE_MB = 1024 * 1024L
        private const val MIN_FILE_SIZE_MB = 1
        private const val MAX_FILE_SIZE_MB = 10
        private const val MIN_FILE_COUNT = 2
        private const val MAX_FILE_COUNT = 50
    }

    /**
     * Defaults to a log folder under the app's external files directory, and passing an empty path
     * later keeps this value.
     */
    private var logPath: String = application.getExternalFilesDir(null)?.path + File.separator + "log"
        set(value) { if (value.isNotEmpty()) field = value }
    /**
     * A non-empty name is stored with a trailing underscore, so "app" becomes "app_"; empty input
     * keeps the old value. prefixTagName below follows the same rule.
     */
    private var prefixName = ""
        set(value) { if (value.isNotEmpty()) field = value + "_" }
    private var prefixTagName = ""
        set(value) { if (value.isNotEmpty()) field = value + "_" }
    private var singleFileSize = ONE_MB
    /**
     * The setter ignores counts outside 2..50, so maxFileCount(1) leaves this at 5.
     */
    private var maxFileCount = 5
        set(value) { if (value in MIN_FILE_COUNT..MAX_FILE_COUNT) field = value }
    private var level = LogLevel.INFO
    private var consoleLogOpen = true
    private var diskLogOpen = true

    private val adapters = ArrayList<LogAdapter>()
    /**
     * Makes sure configuration and adapter registration happen at most once per builder.
     */
    private val running = AtomicBoolean(false)

    fun addAdapter(adapter: LogAdapter): LoggerBuilder {
        adapters.add(adapter)
        return this
    }

    /**
     * compareAndSet lets only the first call through; every later call falls into the empty else
     * branch and changes nothing.
     */
    fun start(): Unit = if (running.compareAndSet(false, true)){
        StringBuilder().apply {
            append("level:") // 日志级别
            append(this@LoggerBuilder.level)
            append("log path:") // 日志文件路径
            append(this@LoggerBuilder.logPath)
            append("prefix name:") // 日志文件前缀
            append(this@LoggerBuilder.prefixName)
            append("prefix tag name:") // 日志tag前缀
            append(this@LoggerBuilder.prefixTagName)
            append("console log open:") // 控制台日志开关
            append(this@LoggerBuilder.consoleLogOpen)
            append("disk log open:") // 磁盘日志开关
            append(this@LoggerBuilder.diskLogOpen)
            append("single file size:") // 单个日志文件大小
            append(this@LoggerBuilder.singleFileSize / ONE_MB)
            append('M')
            append("max file size:") // 最大日志个数
            append(this@LoggerBuilder.maxFileCount)
        }

        // 初始化 LogManager
        LogManager.setConfig(
            LogConfig(
                mLogLevel = this.level,
                maxFileSize = this.maxFileCount,
                maxFileLength = this.singleFileSize,
                logPath = this.logPath,
                preFixName = this.prefixName,
                preTagName = this.prefixTagName
            )
        )
        // Runs after setConfig, so LogManager is initialized with the values gathered above.
        LogManager.initialize()

        // The built-in console and disk adapters are appended after any added through addAdapter,
        // so LogManager registers the custom ones first.
        if (this.consoleLogOpen) {
            this.adapters += ConsoleAdapter()
        }
        if (this.diskLogOpen) {
            this.adapters += DiskAdapter()
        }

        for (e in this.adapters) {
            LogManager.addLogAdapter(e)
        }
    } else {
    }

    fun consoleLog(isEnable: Boolean): LoggerBuilder {
        consoleLogOpen = isEnable
        return this
    }

    fun diskLog(isEnable: Boolean): LoggerBuilder {
        diskLogOpen = isEnable
        return this
    }

    fun level(level: LogLevel): LoggerBuilder {
        this.level = level
        return this
    }

    fun path(path: String): LoggerBuilder {
        this.logPath = path
        return this
    }

    fun prefix(name: String): LoggerBuilder {
        this.prefixName = name
        return this
    }

    fun prefixTag(name: String): LoggerBuilder {
        this.prefixTagName = name
        return this
    }

    fun fileSize(size: Int): LoggerBuilder {
        // The range is in megabytes: 3 becomes 3 * 1048576 = 3145728 bytes, while 0 or 11 leave
        // the size unchanged.
        if (size in MIN_FILE_SIZE_MB..MAX_FILE_SIZE_MB)
            this.singleFileSize = size * ONE_MB
        return this
    }

    fun maxFileCount(size: Int): LoggerBuilder {
        // The range check is done in the property setter.
        this.maxFileCount = size
        return this
    }
}
