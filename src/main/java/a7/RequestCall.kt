/*
 * Sends one prepared request through the shared OkHttp client and reports the outcome to a
 * ResponseCallback. Parsing runs on OkHttp's worker thread; the result or error is then posted to
 * the main looper together with the id given at construction.
 */
package a7

import android.os.Handler
import android.os.Looper
import b7.ResponseCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import z6.HttpClient

/**
 * 一次请求：[execute] 异步发出，在主线程把解析结果交给回调的 onResponse，失败（网络错误、非 2xx、解析出错）交给 onError
 */
class RequestCall(private val request: Request, private val id: Int = 0) {

    private val main = Handler(Looper.getMainLooper())

    fun <T> execute(callback: ResponseCallback<T>) {
        HttpClient.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(call, e, id) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once parsing returns or throws. A non-2xx code, e.g.
                // 404, becomes an IOException and takes the onError path; Throwables that are not
                // Exceptions are wrapped before they reach onError.
                val result = response.use {
                    runCatching {
                        if (!it.isSuccessful) throw IOException("request failed, response's code is: ${it.code}")
                        callback.parseNetworkResponse(it, id)
                    }
                }
                main.post {
                    result.onSuccess { callback.onResponse(it, id) }
                        .onFailure { callback.onError(call, it as? Exception ?: Exception(it), id) }
                }
            }
        })
    }
}
