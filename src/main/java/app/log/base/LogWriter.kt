/*
 * Logging entry points, one per severity from verbose to wtf; tag may be null, and obj supplies
 * the values for format.
 */
package app.log.base

/** 按级别写日志，[format] 以 [obj] 填充 */
interface LogWriter {
    fun verbose(tag: String?, format: String, vararg obj: Any?)
    fun debug(tag: String?, format: String, vararg obj: Any?)
    fun info(tag: String?, format: String, vararg obj: Any?)
    fun warn(tag: String?, format: String, vararg obj: Any?)
    fun error(tag: String?, format: String, vararg obj: Any?)
    fun wtf(tag: String?, format: String, vararg obj: Any?)
}
