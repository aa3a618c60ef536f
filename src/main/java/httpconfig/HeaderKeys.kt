/*
 * Header names that one request sets to replace the global base URL or one of the three timeouts
 * for that request only.
 */
package httpconfig

/**
 * 单个请求用来改写配置的请求头名；拦截器读取后即从请求中去掉。
 * 超时的值为毫秒，基础 URL 的值为 scheme://host。
 */
object HeaderKeys {
    fun baseUrlKey() = "Http-Base-Url"
    fun connectTimeoutKey() = "Http-Connect-Timeout"
    fun readTimeoutKey() = "Http-Read-Timeout"
    fun writeTimeoutKey() = "Http-Write-Timeout"
}
