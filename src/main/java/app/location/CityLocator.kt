/*
 * Turns the location client's callback into a suspend call that returns the first fix. start()
 * must run before requestLocation(), which otherwise throws IllegalStateException. The client is
 * kept in a shared field and reused by later requests.
 */
package app.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 城市定位：以高德定位取一次当前位置（含行政区名与区划代码）
 */
object CityLocator {

    private var client: AMapLocationClient? = null

    /** 为本次定位创建定位客户端；须先完成定位隐私合规设置（LocationSdk） */
    fun start(context: Context) {
        // The application context keeps the stored client from holding an Activity; a later
        // start() replaces the client.
        client = AMapLocationClient(context.applicationContext)
    }

    /** 定位一次，失败时抛出异常 */
    suspend fun requestLocation(): AMapLocation = suspendCancellableCoroutine { continuation ->
        val locationClient = checkNotNull(client) { "CityLocator.start() first" }
        // Stops updates on the first callback, so one request yields one result; error code 0
        // means success.
        locationClient.setLocationListener { location ->
            locationClient.stopLocation()
            if (location.errorCode == 0) {
                continuation.resume(location)
            } else {
                continuation.resumeWithException(IllegalStateException("定位失败 ${location.errorCode}: ${location.errorInfo}"))
            }
        }
        locationClient.startLocation()
    }
}
