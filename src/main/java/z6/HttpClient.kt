package z6

import a7.GetRequestBuilder
import a7.PostRequestBuilder
import okhttp3.OkHttpClient

/**
 * 网络请求入口：`HttpClient.get()` / `postString()` 建一个请求，`build()` 后 `execute(回调)` 异步执行
 */
object HttpClient {

    /** 所有请求共用的 OkHttp 客户端 */
    @JvmStatic
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun get(): GetRequestBuilder = GetRequestBuilder()

    /** 以字符串为请求体的 POST */
    @JvmStatic
    fun postString(): PostRequestBuilder = PostRequestBuilder()
}
