/*
 * Runs one file transfer inside WorkManager. doWork builds either a plain GET for a download or a
 * multipart POST for an upload from the input data, executes it synchronously on the shared
 * client, and turns the outcome into a Result. Progress leaves through setProgressAsync: during an
 * upload it comes from the wrapped request body, during a download from the copy loop. The Call is
 * kept in a volatile field so that onStopped, which runs on another thread, can cancel it.
 */
package com.rainy.http.request

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.rainy.http.response.ProgressRequestBody
import http.client.HttpManager
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * [UrlRequest] 的上传或下载任务：输入地址 [KEY_URL]、文件 [KEY_PATH]，有上传字段名 [KEY_NAME] 时上传，否则下载。
 * 进度（[KEY_PROGRESS] 百分比、[KEY_CURRENT] 已传与 [KEY_TOTAL] 总字节数）写进任务的进度数据；
 * 成功时输出文件路径与完成的进度，失败时输出错误 [KEY_ERROR]。任务停止时取消请求。
 */
class TransferWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Volatile
    private var call: Call? = null

    override fun doWork(): Result {
        // Both inputs are required. UrlRequest always puts them, and if either is missing the work
        // fails with an exception.
        val url = inputData.getString(KEY_URL)!!
        val file = File(inputData.getString(KEY_PATH)!!)
        val name = inputData.getString(KEY_NAME)
        val request = if (name == null) Request.Builder().url(url).build() else {
            // The wrapper's callback feeds report with the bytes sent, the total and the percent.
            val progressBody = ProgressRequestBody(url, file.asRequestBody()) { current, total, progress -> report(progress, current, total) }
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(name, file.name, progressBody).build()
            Request.Builder().url(url).post(body).build()
        }
        val call = HttpManager.requestFactory!!.client.newCall(request)
        this.call = call
        // A stop that arrived before the field was set would otherwise be missed, so the call is
        // checked right after it is published.
        if (isStopped) call.cancel()
        return try {
            call.execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} $url")
                // Only downloads read the body; for an upload the response is closed unread.
                if (name == null) save(it.body!!, file)
            }
            // Success repeats 100% with the file size, so an observer that missed the last
            // progress update still sees completion.
            Result.success(progressData(100, file.length(), file.length()).putString(KEY_PATH, file.path).build())
        } catch (e: IOException) {
            // A cancel from onStopped surfaces as an IOException. It is kept from the error
            // handler, but the work still returns failure.
            if (!call.isCanceled()) HttpManager.errorHandler?.invoke(e)
            Result.failure(Data.Builder().putString(KEY_ERROR, e.toString()).build())
        }
    }

    override fun onStopped() {
        call?.cancel()
    }

    private fun save(body: ResponseBody, file: File) {
        // contentLength is -1 when the size is unknown; then the percent stays 0 while current
        // keeps growing.
        val total = body.contentLength()
        var current = 0L
        // Starting at -1 makes the first chunk report, even at 0%.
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
                    // Reporting only when the whole percent changes means a 10 MB file reports 101
                    // times instead of once per 8 KB chunk (1280 times).
                    if (now != progress) {
                        progress = now
                        report(now, current, total)
                    }
                }
            }
        }
    }

    private fun report(progress: Int, current: Long, total: Long) {
        setProgressAsync(progressData(progress, current, total).build())
    }

    /**
     * Returns the builder rather than Data so doWork can add the path before building.
     */
    private fun progressData(progress: Int, current: Long, total: Long) =
        Data.Builder().putInt(KEY_PROGRESS, progress).putLong(KEY_CURRENT, current).putLong(KEY_TOTAL, total)

    companion object {
        const val KEY_URL = "url"
        const val KEY_PATH = "path"
        const val KEY_NAME = "name"
        const val KEY_PROGRESS = "progress"
        const val KEY_CURRENT = "current"
        const val KEY_TOTAL = "total"
        const val KEY_ERROR = "error"
    }
}
