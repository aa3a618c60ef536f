/*
 * Thin layer over android.util.Log: the static methods write through one shared Tagged with tag
 * "Logger", while tag() builds a new Tagged on each call.
 */
package logging

import android.util.Log

/**
 * 日志门面：默认标签 [TAG]，[tag] 换一个标签。
 */
object Logger {

    private const val TAG = "Logger"

    class Tagged(private val tag: String) {
        /**
         * log and info both write at Log.i, and d and debug both at Log.d; each returns Log's int
         * result.
         */
        fun log(msg: String) = Log.i(tag, msg)
        fun d(msg: String) = Log.d(tag, msg)
        fun debug(msg: String) = Log.d(tag, msg)
        fun info(msg: String) = Log.i(tag, msg)
        fun warn(msg: String) = Log.w(tag, msg)
        fun error(msg: String) = Log.e(tag, msg)
    }

    private val default = Tagged(TAG)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(msg: String) = default.log(msg)

    /**
     * Same as error: both write at Log.e with the default tag.
     */
    @JvmStatic
    fun logError(msg: String) = default.error(msg)

    @JvmStatic
    fun debug(msg: String) = default.debug(msg)

    @JvmStatic
    fun info(msg: String) = default.info(msg)

    @JvmStatic
    fun warn(msg: String) = default.warn(msg)

    @JvmStatic
    fun error(msg: String) = default.error(msg)
}
