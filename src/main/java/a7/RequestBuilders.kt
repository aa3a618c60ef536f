/*
 * Fluent builders that collect a URL and headers, then wrap the finished OkHttp request in a
 * RequestCall. Each subclass picks the HTTP method through method(). The self type B lets url()
 * and addHeader() return the concrete builder, so a chain can still call subclass methods such as
 * mediaType().
 */
package a7

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 请求的地址与请求头；[build] 得到可执行的 [RequestCall] */
abstract class RequestBuilder<B : RequestBuilder<B>> {

    protected var url: String = ""
    private val headers = Headers.Builder()

    @Suppress("UNCHECKED_CAST")
    fun url(url: String): B = apply { this.url = url } as B

    @Suppress("UNCHECKED_CAST")
    fun addHeader(name: String, value: String): B = apply { headers.add(name, value) } as B

    /**
     * Throws from OkHttp's url() when no valid http or https URL was set, since url starts out
     * empty.
     */
    fun build(): RequestCall = RequestCall(method(Request.Builder().url(url).headers(headers.build())).build())

    protected abstract fun method(builder: Request.Builder): Request.Builder
}

class GetRequestBuilder : RequestBuilder<GetRequestBuilder>() {
    override fun method(builder: Request.Builder): Request.Builder = builder.get()
}

class PostRequestBuilder : RequestBuilder<PostRequestBuilder>() {

    private var mediaType: MediaType? = null

    fun mediaType(mediaType: MediaType?): PostRequestBuilder = apply { this.mediaType = mediaType }

    override fun method(builder: Request.Builder): Request.Builder = builder.post("".toRequestBody(mediaType))
}
