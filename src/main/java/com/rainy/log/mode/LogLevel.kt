/*
 * Maps each level to its android.util.Log priority, and declaration order follows rising priority.
 */
package com.rainy.log.mode

import android.util.Log

/** 日志级别，由低到高；[priority] 为 android.util.Log 的级别 */
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), WTF(Log.ASSERT)
}
