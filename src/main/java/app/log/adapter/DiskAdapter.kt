/*
 * Appends formatted AppLog lines to numbered files and rolls over to a new file when the next line
 * would pass the size limit. Lines are dropped while LogManager has no config. Being synchronized
 * also serializes the shared date formatter and current.
 */
package app.log.adapter

import app.log.base.LogAdapter
import app.log.manager.LogManager
import app.log2.AppLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 输出到日志目录下的滚动文件 <前缀>log_<序号>.log：
 * 当前文件写满 maxFileLength 后换下一个序号，只保留最新的 maxFileSize 个文件
 */
class DiskAdapter : LogAdapter {

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** 正在写的文件 */
    private var current: File? = null

    @Synchronized
    override fun log(appLog: AppLog) {
        val config = LogManager.config ?: return
        val bytes = with(appLog) {
            "${timeFormat.format(Date())} $pid-$currentThreadId ${logLevel.name[0]}/$tag [$fileName:$line $funcName] $log\n"
        }.toByteArray()
        val dir = File(config.logPath).apply { mkdirs() }
        val pattern = Regex(Regex.escape(config.preFixName) + "log_(\\d+)\\.log")
        fun index(f: File) = pattern.matchEntire(f.name)!!.groupValues[1].toInt()
        fun logFiles() = (dir.listFiles() ?: emptyArray()).filter { pattern.matches(it.name) }.sortedBy { index(it) }

        // Keeps the remembered file unless the directory changed; otherwise takes the
        // highest-numbered file, or log_0 if there is none.
        var file = current?.takeIf { it.parentFile == dir } ?: logFiles().lastOrNull() ?: File(dir, "${config.preFixName}log_0.log")
        if (file.length() > 0 && file.length() + bytes.size > config.maxFileLength) {
            // 换新文件前删去最旧的，连同新文件共 maxFileSize 个
            logFiles().dropLast(config.maxFileSize - 1).forEach { it.delete() }
            file = File(dir, "${config.preFixName}log_${index(file) + 1}.log")
        }
        file.appendBytes(bytes)
        current = file
    }
}
