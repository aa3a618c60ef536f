/*
 * Holds process-wide HTTP client state that HttpConfigurator writes and request code reads.
 */
package http.client

import android.app.Application
import app.retrofit.RetrofitInitializer
import httpconfig.LogLevelMapper
import httpconfig.SyncConfig
import com.google.gson.Gson

object HttpManager {

    /**
     * Set only by HttpConfigurator.init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    val gson = Gson()

    /**
     * 全局配置
     */
    val config = SyncConfig()
    
    /**
     * 拦截日志模块上去的log
     */
    val logListeners: ArrayList<(String) -> Unit> = ArrayList()

    /**
     * 是否开启调试模式
     */
    var debugMode = true

    /**
     * 日志级别，默认为4
     */
    @LogLevelMapper
    var logLevel = LogLevelMapper.BODY

    /**
     * 默认的错误处理器
     */
    var errorHandler: ((Throwable) -> Unit)? = null

    /**
     * Stays null until setRequestFactory is called; init fails while it is null.
     */
    var requestFactory: RetrofitInitializer? = null

}
