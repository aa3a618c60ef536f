package netbase

import com.evvazo.shishiyu.data.net.NetConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 客户端基类：子类在 [configOkHttpClient] 中加拦截器、证书，
 * [configRetrofit] 默认以 Gson 解析（日期按 ISO 8601，如 2024-05-01、2024-05-01T13:00+08:00）
 */
abstract class BaseRetrofitClient {

    open fun configOkHttpClient(builder: OkHttpClient.Builder) {}

    open fun configRetrofit(builder: Retrofit.Builder) {
        builder.addConverterFactory(GsonConverterFactory.create())
    }

    /** 默认服务地址 */
    fun getBaseUrl(): String = NetConstants.url("${NetConfig.scheme}://${NetConfig.host}/")
}
