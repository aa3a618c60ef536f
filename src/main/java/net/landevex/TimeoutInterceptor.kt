/*
 * Lets a caller set connect, read and write timeouts for a single request through special headers
 * holding milliseconds: each one found is applied to the chain, and the request goes on without
 * those headers. Requests carrying none of them are forwarded unchanged.
 */
package net.landevex

import httpconfig.HeaderKeys

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val targetHeaderList = request.headers
            .filter { it.first == HeaderKeys.connectTimeoutKey() || it.first == HeaderKeys.readTimeoutKey() || it.first == HeaderKeys.writeTimeoutKey() }
        if (targetHeaderList.isEmpty()) {
            return chain.proceed(request)
        }

        val requestBuilder = request.newBuilder()
        // withXxxTimeout returns a new chain rather than changing this one, so each result is
        // reassigned and the last one proceeds.
        var timeoutChain = chain

        //设置超时，并去除Header中的超时字段
        targetHeaderList.forEach { header ->
            val value = header.second
            when (header.first) {
                HeaderKeys.connectTimeoutKey() -> {
                    // A non-numeric value makes toInt throw out of intercept; with repeated
                    // headers of one kind the later value wins, e.g. 3000 then 5000 gives 5000 ms.
                    timeoutChain = timeoutChain.withConnectTimeout(value.toInt(), TimeUnit.MILLISECONDS)
                    //去除Header中的值
                    requestBuilder.removeHeader(header.first)
                }
                HeaderKeys.readTimeoutKey() -> {
                    timeoutChain = timeoutChain.withReadTimeout(value.toInt(), TimeUnit.MILLISECONDS)
                    //去除Header中的值
                    requestBuilder.removeHeader(header.first)
                }
                HeaderKeys.writeTimeoutKey() -> {
                    timeoutChain = timeoutChain.withWriteTimeout(value.toInt(), TimeUnit.MILLISECONDS)
                    //去除Header中的值
                    requestBuilder.removeHeader(header.first)
                }
            }
        }

        return timeoutChain.proceed(
            request.newBuilder()
                .removeHeader(HeaderKeys.connectTimeoutKey())
                .removeHeader(HeaderKeys.readTimeoutKey())
                .removeHeader(HeaderKeys.writeTimeoutKey())
                .build()
        )

    }
}
