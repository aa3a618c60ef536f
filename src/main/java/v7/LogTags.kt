/*
 * Compile-time constant, so its value is inlined at each use.
 */
package v7

/** 网络日志的标签 */
object LogTags {
    const val TAG = "ApiRequests"
}
