/*
 * Wraps a fixed header map in an OkHttp interceptor that adds each entry to every request it
 * forwards.
 */
package net.landevex

import okhttp3.Interceptor

object HeaderInterceptor {

    /**
     * 创建 Request Header拦截器
     */
    fun createHeaderInterceptor(headers: Map<String, String>) = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        headers.forEach { requestBuilder.addHeader(it.key, it.value) }
        chain.proceed(requestBuilder.build())
    }
}
