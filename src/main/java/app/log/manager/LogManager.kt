/*
 * Filters log calls by a minimum level, finds the calling frame on the current stack, and sends
 * one AppLog record to each registered LogAdapter. setConfig must run before logging, because log
 * returns at once while no config is set. initialize only creates the log directory once a config
 * exists. The config and the adapter list are shared across threads.
 */
package app.log.manager

import android.os.Looper
import android.os.Process
import app.log.AppLogger
import app.log.base.LogAdapter
import app.log2.AppLog
import app.log2.LogConfig
import com.rainy.log.mode.LogLevel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** 按配置的级别过滤日志，记下调用位置后交给各输出端 */
object LogManager {

    /**
     * Tag used when the caller passes a null tag; with preTagName "App-" the record tag becomes
     * "App-Logger".
     */
    private const val TAG = "Logger"

    /**
     * Volatile so a config set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    var config: LogConfig? = null
        private set

    /**
     * Copy-on-write, so adapters can be added while another thread is iterating in log.
     */
    private val adapters = CopyOnWriteArrayList<LogAdapter>()

    /** 找调用者时跳过的类：Thread.getStackTrace 与日志库自身 */
    private val skipped = setOf(Thread::class.java.name, LogManager::class.java.name, AppLogger::class.java.name)

    fun setConfig(config: LogConfig) {
        this.config = config
    }

    /** 建好日志目录 */
    fun initialize() {
        // Does nothing before setConfig; if the directory already exists, mkdirs leaves it alone.
        config?.let { File(it.logPath).mkdirs() }
    }

    fun addLogAdapter(adapter: LogAdapter) {
        adapters += adapter
    }

    /**
     * Each level entry point only picks the LogLevel; with no args the format string is logged as
     * is, so "100%" stays "100%".
     */
    fun verbose(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.VERBOSE, tag, format, args)
    fun debug(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.DEBUG, tag, format, args)
    fun info(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.INFO, tag, format, args)
    fun warn(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.WARN, tag, format, args)
    fun error(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.ERROR, tag, format, args)
    fun wtf(tag: String?, format: String, args: Array<out Any?> = emptyArray()) = log(LogLevel.WTF, tag, format, args)

    private fun log(level: LogLevel, tag: String?, format: String, args: Array<out Any?>) {
        val config = config ?: return
        // Levels that compare below the configured level are dropped before any stack walk.
        if (level < config.mLogLevel) return
        // Skips frames up to the first LogManager frame, then takes the first frame outside
        // Thread, LogManager and AppLogger, which is the caller's code. If no frame matches, the
        // file and function are empty and the line is 0.
        val frame = Thread.currentThread().stackTrace.dropWhile { it.className != LogManager::class.java.name }.firstOrNull { it.className !in skipped }
        val appLog = AppLog(
            logLevel = level,
            tag = config.preTagName + (tag ?: TAG),
            fileName = frame?.fileName ?: "",
            funcName = frame?.methodName ?: "",
            line = frame?.lineNumber ?: 0,
            pid = Process.myPid(),
            currentThreadId = Thread.currentThread().id,
            mainThreadId = Looper.getMainLooper().thread.id,
            log = if (args.isEmpty()) format else format.format(*args)
        )
        // Adapters are called in the order they were added, each with the same record.
        adapters.forEach { it.log(appLog) }
    }
}
