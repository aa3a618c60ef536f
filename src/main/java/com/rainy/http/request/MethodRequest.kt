/*
 * Builds and runs one synchronous HTTP call on the shared OkHttp client from HttpManager. Callers
 * chain header and body setters, then execute maps the numeric method code to a verb, resolves the
 * path against the configured base URL and returns the body text. The timeouts and a per-request
 * base URL are passed only as headers, under keys taken from HeaderKeys.
 */
package com.rainy.http.request

import http.client.HttpManager
import httpconfig.HeaderKeys
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 一个 HTTP 请求：[method] 为 1 GET、2 POST、3 PUT、4 PATCH、5 DELETE、7 HEAD，
 * [path] 相对于配置的基础 URL（完整地址则原样使用）。经配置好的客户端执行。
 */
class MethodRequest(private val method: Int, private val path: String) {

    /**
     * LinkedHashMap keeps insertion order, and setting the same key twice keeps only the last
     * value.
     */
    private val headers = LinkedHashMap<String, String>()
    private var body: RequestBody? = null

    fun addHeader(key: String, value: String): MethodRequest = apply { headers[key] = value }

    /** 本次请求发往另一个主机 */
    fun setBaseUrl(url: String): MethodRequest = addHeader(HeaderKeys.baseUrlKey(), url)

    fun setConnectTimeout(millis: Long): MethodRequest = addHeader(HeaderKeys.connectTimeoutKey(), millis.toString())

    fun setReadTimeout(millis: Long): MethodRequest = addHeader(HeaderKeys.readTimeoutKey(), millis.toString())

    fun setWriteTimeout(millis: Long): MethodRequest = addHeader(HeaderKeys.writeTimeoutKey(), millis.toString())

    fun setJson(json: String): MethodRequest = apply { body = json.toRequestBody("application/json; charset=utf-8".toMediaType()) }

    /** 同步执行，返回响应体文本；失败交给配置的错误处理器后抛出 */
    fun execute(): String {
        // Any code outside the listed ones throws before any network work.
        val name = when (method) {
            1 -> "GET"
            2 -> "POST"
            3 -> "PUT"
            4 -> "PATCH"
            5 -> "DELETE"
            7 -> "HEAD"
            else -> throw IllegalArgumentException("unknown method $method")
        }
        // OkHttp rejects a null body for POST, PUT and PATCH, so these get an empty body when
        // setJson was not called. GET and HEAD stay bodyless, and OkHttp would reject a body on
        // them.
        val requestBody = body ?: if (name == "POST" || name == "PUT" || name == "PATCH") ByteArray(0).toRequestBody() else null
        // resolve joins a relative path onto the base URL, while an absolute URL in path replaces
        // the base.
        val builder = Request.Builder()
            .url(HttpManager.config.baseUrl.toHttpUrl().resolve(path)!!)
            .method(name, requestBody)
        headers.forEach { (key, value) -> builder.addHeader(key, value) }
        try {
            // use closes the response on every path, including the thrown non-2xx case.
            HttpManager.requestFactory!!.client.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} ${response.request.url}")
                return response.body?.string().orEmpty()
            }
        } catch (t: Throwable) {
            // Every failure, including a non-2xx status turned into IllegalStateException, reaches
            // the error handler once before it is rethrown to the caller.
            HttpManager.errorHandler?.invoke(t)
            throw t
        }
    }
}
