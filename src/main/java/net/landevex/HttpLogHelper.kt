/*
 * Builds the shared OkHttp logging interceptor, whose lines go to HttpLogUtil only in debug mode
 * but always to each registered log listener; setLogLevel later retunes that same instance.
 */
package net.landevex

import httpconfig.LogLevelMapper

import com.rainy.http.utils.HttpLogUtil

import http.client.HttpManager

import okhttp3.logging.HttpLoggingInterceptor

internal object HttpLogHelper {

    private const val TAG = "LogInterceptor"
    /**
     * Holds only the most recently created interceptor; calling setLogLevel before any create call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterceptor: HttpLoggingInterceptor

    /**
     * 创建 日志拦截器
     */
    fun createLoggingInterceptor(@LogLevelMapper level: Int): HttpLoggingInterceptor {
        mInterceptor = HttpLoggingInterceptor { message ->
            //打印日志
            if (HttpManager.debugMode)
                HttpLogUtil.log(TAG, message)

            //通知监听者
            HttpManager.logListeners.forEach { it.invoke(message) }
        }
        mInterceptor.level = LogLevelMapper.toLevel(level)
        return mInterceptor
    }

    /**
     * 设置网络请求日志级别
     */
    fun setLogLevel(logLevel: HttpLoggingInterceptor.Level) {
        mInterceptor.level = logLevel
    }
}
