/*
 * Process-wide mutable header map, empty at start and filled by callers.
 */
package netbase

/** 每个请求都带上的自定义请求头 */
object HttpHeaders {
    val customHeaders: MutableMap<String, String> = mutableMapOf()
}
