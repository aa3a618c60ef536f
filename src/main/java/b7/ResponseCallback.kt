/*
 * Contract used by RequestCall: the parsed value of type T goes to onResponse, and any failure,
 * including an exception from parsing, goes to onError.
 */
package b7

import okhttp3.Call
import okhttp3.Response

/** 请求回调：[parseNetworkResponse] 在后台线程把响应解析成 T，[onResponse] / [onError] 在主线程收到结果 */
abstract class ResponseCallback<T> {

    @Throws(Exception::class)
    abstract fun parseNetworkResponse(response: Response, id: Int): T

    abstract fun onError(call: Call?, e: Exception?, id: Int)

    abstract fun onResponse(response: T, id: Int)
}
