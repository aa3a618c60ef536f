/*
 * Writes each AppLog to logcat at its level's priority and tag, prefixed by file, line and
 * function.
 */
package app.log.adapter

import android.util.Log
import app.log.base.LogAdapter
import app.log2.AppLog

/** 输出到控制台（logcat），附上调用位置 */
class ConsoleAdapter : LogAdapter {
    override fun log(appLog: AppLog) {
        Log.println(appLog.logLevel.priority, appLog.tag, "[${appLog.fileName}:${appLog.line} ${appLog.funcName}] ${appLog.log}")
    }
}
