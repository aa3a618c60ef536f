/*
 * Builds the app's OkHttpClient from HttpManager's config when initialize() runs. client is
 * lateinit, so it must not be read before that. The config is read once, so later changes need
 * another initialize() call.
 */
package app.retrofit

import android.app.Application
import http.client.HttpManager
import net.landevex.HeaderInterceptor
import net.landevex.HttpLogHelper
import net.landevex.ReplaceUrlInterceptor
import net.landevex.TimeoutInterceptor
import okhttp3.OkHttpClient

/**
 * 按 [HttpManager.config] 建立 OkHttpClient：全局请求头、单个请求的基础 URL 与超时、日志
 */
open class RetrofitInitializer {

    lateinit var client: OkHttpClient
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
    }
}
