/*
 * Redirects a request to another base address: when the request carries the base-url header, that
 * header's value supplies a new scheme and host, while the path, query and the rest of the URL are
 * kept, and the header is stripped before the request moves on. Requests without that header pass
 * through untouched.
 */
package net.landevex

import httpconfig.HeaderKeys

import com.rainy.http.utils.HttpLogUtil

import java.net.URL

import kotlin.Pair

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class ReplaceUrlInterceptor : Interceptor {

    companion object {
        private const val HTTPS_PREFIX = "https://"
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_SCHEME = "https"
        private const val HTTP_SCHEME = "http"
    }

    private fun setHost(newUrl: String, builder: HttpUrl.Builder) {

        //获取域名
        val hostName = URL(newUrl).host
        builder.host(hostName)
    }

    private fun setScheme(newUrl: String, builder: HttpUrl.Builder) {
        when {
            newUrl.startsWith(HTTPS_PREFIX) -> {
                builder.scheme(HTTPS_SCHEME)
            }
            newUrl.startsWith(HTTP_PREFIX) -> {
                builder.scheme(HTTP_SCHEME)
            }
            else -> {//其余情况使用https
                builder.scheme(HTTPS_SCHEME)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val targetHeaders = request
            .headers
            .filter { t: Pair<String, String> -> t.first == HeaderKeys.baseUrlKey() }

        if (targetHeaders.isEmpty()) {
            return chain.proceed(request)
        }

        val requestUrl = request.url
        val urlBuilder: HttpUrl.Builder = requestUrl.newBuilder()

        HttpLogUtil.log("ReplaceUrlInterceptor","change base url")
        // Only the first matching header's value is used; if setHost throws, e.g. "example.com"
        // with no scheme makes URL() fail, the scheme change already made stays and the original
        // host is kept.
        try {
            setScheme(targetHeaders.first().second, urlBuilder)
            setHost(targetHeaders.first().second, urlBuilder)
        } catch (t: Throwable) {
            HttpLogUtil.logError(t)
        }

        return chain.proceed(
            request.newBuilder()
                .removeHeader(HeaderKeys.baseUrlKey())
                .url(urlBuilder.build())
                .build()
        )
    }
}
