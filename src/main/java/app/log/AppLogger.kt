/*
 * Acts as the shared entry point for logging. getLogger creates one LoggerBuilder on first use for
 * configuration, and each level method passes its tag, format and arguments on to LogManager.
 * Calls to getLogger after the first return the same builder and ignore the application passed in.
 */
package app.log

import android.app.Application
import app.log.base.LogWriter
import app.log.manager.LogManager
import java.util.concurrent.atomic.AtomicBoolean

object AppLogger: LogWriter {

    private const val TAG = "Logger"

    // 标识 LoggerBuilder 是否已创建
    private val initialized = AtomicBoolean(false)

    // 日志输出配置类
    private lateinit var mBuild: LoggerBuilder

    @JvmStatic // java调用的时候，不用多传实例参数对象
    fun getLogger(application: Application): LoggerBuilder {
        if (initialized.get().not()) {
            mBuild = LoggerBuilder(application)
            // The flag is set only after mBuild is assigned, so the lateinit field is ready before
            // later calls skip creation.
            initialized.getAndSet(true)
        }
        return mBuild
    }

    // 详细
    override fun verbose(tag: String?, format: String, vararg obj: Any?) {
        LogManager.verbose(tag, format, obj)
    }

    /**
     * 重要
     */
    override fun info(tag: String?, format: String, vararg obj: Any?) {
        LogManager.info(tag, format, obj)
    }

    override fun warn(tag: String?, format: String, vararg obj: Any?) {
        LogManager.warn(tag, format, obj)
    }

    override fun debug(tag: String?, format: String, vararg obj: Any?) {
        LogManager.debug(tag, format, obj)
    }

    override fun error(tag: String?, format: String, vararg obj: Any?) {
        LogManager.error(tag, format, obj)
    }

    override fun wtf(tag: String?, format: String, vararg obj: Any?) {
        LogManager.wtf(tag, format, obj)
    }
}
