/*
 * Mutable parts that BaseRetrofitClient joins into its default base URL.
 */
package netbase

/** 默认服务的协议与主机 */
object NetConfig {
    var scheme = "https"
    var host = "app-api.backend.example"
}
