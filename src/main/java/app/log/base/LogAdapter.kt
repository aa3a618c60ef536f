/*
 * A sink that receives finished AppLog records through log().
 */
package app.log.base

import app.log2.AppLog

/** 日志的一个输出端（控制台、磁盘…） */
interface LogAdapter {
    fun log(appLog: AppLog)
}
