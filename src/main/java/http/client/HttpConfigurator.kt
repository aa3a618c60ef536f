/*
 * Fluent setup facade for the shared HTTP client state: each setter writes into HttpManager and
 * returns the same object so calls can be chained. The request factory must be set before init,
 * which checks for the factory and the INTERNET permission, stores the application context and
 * only then initializes the factory. Base URL, timeouts and headers go into HttpManager.config,
 * while logging, debug and error-handling options go to HttpManager's own fields.
 */
package http.client

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.retrofit.RetrofitInitializer
import httpconfig.LogLevelMapper
import httpconfig.TimeoutConfig
import com.rainy.http.utils.HttpLogUtil
import java.util.concurrent.TimeUnit

object HttpConfigurator {

    /**
     * 设置RetrofitInitializer工厂实例
     */
    fun setRequestFactory(factory: RetrofitInitializer): HttpConfigurator{
        HttpManager.requestFactory = factory
        return this
    }
    
    /**
     * 初始化：检查工厂与网络权限，设置应用上下文并初始化工厂
     */
    fun init(application: Application): Boolean {
        // Without a factory, init logs and returns false before touching the context, leaving
        // HttpManager.context as it was.
        val factory = HttpManager.requestFactory ?: run {
            HttpLogUtil.log(Throwable("factory is must set"))
            return false
        }
        if (!hasPermission(application)) {
            HttpLogUtil.log(Throwable("missing INTERNET permission"))
            return false
        }
        // The context is stored first, so it is already set when the factory initializes and when
        // RequestFactory reaches WorkManager.
        HttpManager.context = application
        factory.initialize(application)
        return true
    }
    
    /**
     * 设置基础URL
     */
    fun setBaseUrl(url: String): HttpConfigurator {
        HttpManager.config.baseUrl = url
        return this
    }
    
    /**
     * 设置连接超时时间
     */
    fun setConnectTimeout(time: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): HttpConfigurator {
        // Time and unit are stored together; for example, setConnectTimeout(30) keeps 30 seconds.
        HttpManager.config.connectTimeout = TimeoutConfig(timeUnit, time)
        return this
    }

    /**
     * 设置读取超时时间
     */
    fun setReadTimeout(time: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): HttpConfigurator {
        HttpManager.config.readTimeout = TimeoutConfig(timeUnit, time)
        return this
    }

    /**
     * 设置写入超时时间
     */
    fun setWriteTimeout(time: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): HttpConfigurator {
        HttpManager.config.writeTimeout = TimeoutConfig(timeUnit, time)
        return this
    }

    /**
     * 添加请求头
     */
    fun addHeader(key: String, value: String): HttpConfigurator {
        // A repeated key replaces the earlier value.
        HttpManager.config.headers[key] = value
        return this
    }

    /**
     * 添加多个请求头
     */
    fun addHeaders(map: HashMap<String, String>): HttpConfigurator {
        // Entries go through addHeader one by one, so keys in map overwrite existing headers of
        // the same name.
        map.forEach { (key, value) ->
            addHeader(key, value)
        }
        return this
    }

    /**
     * 移除请求头
     */
    fun removeHeader(key: String): HttpConfigurator {
        HttpManager.config.headers.remove(key)
        return this
    }

    /**
     * 添加日志监听器
     */
    fun addListener(action:(String) ->Unit): HttpConfigurator {
        // Listeners accumulate; nothing here removes or deduplicates them.
        HttpManager.logListeners.add(action)
        return this
    }
    
    /**
     * 设置调试模式
     */
    fun setDebug(isDebug: Boolean): HttpConfigurator {
        HttpManager.debugMode = isDebug
        return this
    }

    /**
     * 设置日志级别
     */
    fun setLogLevel(@LogLevelMapper level: Int): HttpConfigurator {
        HttpManager.logLevel = level
        return this
    }

    /**
     * 设置错误处理器
     */
    fun setErrorHandler(action: (Throwable) -> Unit): HttpConfigurator {
        // This replaces any previous handler, so only one is kept.
        HttpManager.errorHandler = action
        return this
    }

    /**
     * 检查权限
     */
    fun hasPermission(
        context: Context,
        permissionName: String = Manifest.permission.INTERNET
    ): Boolean {
        // The default checks INTERNET, which init relies on.
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
    }

}
