package com.rainy.http.request

import com.rainy.http.response.ErrorResult
import com.rainy.http.response.ProgressRequestBody
import com.rainy.http.response.ProgressResult
import com.rainy.http.response.RequestCallbacks
import com.rainy.http.response.SuccessResult
import com.rainy.http.utils.ThreadUtils
import http.client.HttpManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * 对 [url] 上传或下载一个文件。开始、进度、成功、失败与取消都在主线程交给 [callbacks]。
 */
class UrlRequest(private val url: String) {

    val id: UUID = UUID.randomUUID()
    val callbacks = RequestCallbacks(id)
    private var call: Call? = null

    /** 以 multipart 字段 [name] 上传 [file]，成功结果的 path 为该文件 */
    fun upload(file: File, name: String = "file"): UrlRequest {
        val progressBody = ProgressRequestBody(url, file.asRequestBody()) { current, total, progress ->
            callbacks.getOnProgress()?.invoke(ProgressResult(id, progress, current, total))
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(name, file.name, progressBody)
            .build()
        return start(Request.Builder().url(url).post(body).build()) { file.path }
    }

    /** 下载到 [file]，成功结果的 path 为该文件 */
    fun download(file: File): UrlRequest = start(Request.Builder().url(url).build()) { response ->
        val body = response.body!!
        val total = body.contentLength()
        var current = 0L
        var progress = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    current += read
                    val now = if (total > 0) (current * 100 / total).toInt() else 0
                    if (now != progress) {
                        progress = now
                        val result = ProgressResult(id, now, current, total)
                        ThreadUtils.post { callbacks.getOnProgress()?.invoke(result) }
                    }
                }
            }
        }
        file.path
    }

    fun cancel() {
        call?.cancel()
    }

    private fun start(request: Request, onResponse: (Response) -> String): UrlRequest {
        ThreadUtils.post { callbacks.getOnStart()?.invoke(url) }
        call = HttpManager.requestFactory!!.client.newCall(request).apply {
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = fail(call, e)

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val path = response.use {
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code} $url")
                            onResponse(it)
                        }
                        ThreadUtils.post { callbacks.getOnSuccess()?.invoke(SuccessResult(id, path)) }
                    } catch (e: IOException) {
                        fail(call, e)
                    }
                }
            })
        }
        return this
    }

    private fun fail(call: Call, e: IOException) {
        if (call.isCanceled()) {
            ThreadUtils.post { callbacks.getOnCancel()?.invoke(url) }
        } else {
            HttpManager.errorHandler?.invoke(e)
            ThreadUtils.post { callbacks.getOnError()?.invoke(ErrorResult(id, e)) }
        }
    }
}
