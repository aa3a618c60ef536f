package app.retrofit

import android.app.Application
import http.client.HttpManager
import net.landevex.HeaderInterceptor
import net.landevex.HttpLogHelper
import net.landevex.ReplaceUrlInterceptor
import net.landevex.TimeoutInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 按 [HttpManager.config] 建立 OkHttpClient 与 Retrofit：全局请求头、单个请求的基础 URL 与超时、日志
 */
open class RetrofitInitializer {

    lateinit var client: OkHttpClient
        private set
    lateinit var retrofit: Retrofit
        private set

    open fun initialize(application: Application) {
        val config = HttpManager.config
        client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout.time, config.connectTimeout.timeUnit)
            .readTimeout(config.readTimeout.time, config.readTimeout.timeUnit)
            .writeTimeout(config.writeTimeout.time, config.writeTimeout.timeUnit)
            .addInterceptor(HeaderInterceptor.createHeaderInterceptor(config.headers))
            .addInterceptor(ReplaceUrlInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(HttpLogHelper.createLoggingInterceptor(HttpManager.logLevel))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(HttpManager.gson))
            .build()
    }
}
