/*
 * Mutable holder of global network settings; each timeout starts at 10 seconds and baseUrl starts
 * empty until assigned.
 */
package httpconfig

import java.util.concurrent.TimeUnit

/**
 * 网络库全局配置：基础 URL、三项超时与每个请求都带的请求头
 */
class SyncConfig {
    var baseUrl: String = ""
    var connectTimeout = TimeoutConfig(TimeUnit.SECONDS, 10)
    var readTimeout = TimeoutConfig(TimeUnit.SECONDS, 10)
    var writeTimeout = TimeoutConfig(TimeUnit.SECONDS, 10)
    val headers: HashMap<String, String> = HashMap()
}
