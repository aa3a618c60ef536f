/*
 * Mutable holder for log settings: level, file size and length limits, path, file and tag
 * prefixes.
 */
package app.log2

import com.rainy.log.mode.LogLevel

data class LogConfig(
    var mLogLevel: LogLevel,

    var maxFileSize: Int,

    var maxFileLength: Long,

    var logPath: String,

    var preFixName: String,

    var preTagName: String
)
