/*
 * Builds a Retrofit for the given base URL on a fresh OkHttpClient with 10-second timeouts, then
 * lets the client's two hooks add to or change each builder.
 */
package netext

import netbase.BaseRetrofitClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** 以 [baseUrl] 生成 Retrofit，OkHttp 与 Retrofit 按客户端的配置 */
fun BaseRetrofitClient.genRetrofitClient(baseUrl: String): Retrofit {
    val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .also { configOkHttpClient(it) }
        .build()
    return Retrofit.Builder().baseUrl(baseUrl).client(client).also { configRetrofit(it) }.build()
}
