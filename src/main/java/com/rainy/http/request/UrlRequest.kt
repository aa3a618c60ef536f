/*
 * Starts a file transfer as a one-time WorkManager job and relays its WorkInfo updates to the
 * callbacks. The random UUID serves as the work id and as the id in every result, so cancel
 * targets exactly this job, and the url serves as the work tag. start enqueues the job, then on
 * the main thread fires onStart and attaches an observer that turns state changes into callback
 * calls and detaches at a terminal state.
 */
package com.rainy.http.request

import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.rainy.http.response.ErrorResult
import com.rainy.http.response.ProgressResult
import com.rainy.http.response.RequestCallbacks
import com.rainy.http.response.SuccessResult
import com.rainy.http.utils.ThreadUtils
import http.client.HttpManager
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * 对 [url] 上传或下载一个文件：以 [id] 为 id、[url] 为标签的 WorkManager 任务（[TransferWorker]）。
 * 开始、进度、成功、失败与取消都在主线程交给 [callbacks]。
 */
class UrlRequest(private val url: String) {

    val id: UUID = UUID.randomUUID()
    val callbacks = RequestCallbacks(id)

    /** 以 multipart 字段 [name] 上传 [file]，成功结果的 path 为该文件 */
    fun upload(file: File, name: String = "file"): UrlRequest =
        start(Data.Builder().putString(TransferWorker.KEY_PATH, file.path).putString(TransferWorker.KEY_NAME, name))

    /** 下载到 [file]，成功结果的 path 为该文件 */
    fun download(file: File): UrlRequest = start(Data.Builder().putString(TransferWorker.KEY_PATH, file.path))

    fun cancel() {
        WorkManager.getInstance(HttpManager.context).cancelWorkById(id)
    }

    private fun start(input: Data.Builder): UrlRequest {
        // setId ties the job to id, which is what cancel and getWorkInfoByIdLiveData look up.
        val work = OneTimeWorkRequest.Builder(TransferWorker::class.java).setId(id).addTag(url)
            .setInputData(input.putString(TransferWorker.KEY_URL, url).build()).build()
        val workManager = WorkManager.getInstance(HttpManager.context)
        workManager.enqueue(work)
        // observeForever must run on the main thread. When start is called from the main thread,
        // callbacks set right after upload or download returns are in place before this posted
        // block runs.
        ThreadUtils.post {
            callbacks.getOnStart()?.invoke(url)
            val infos = workManager.getWorkInfoByIdLiveData(id)
            infos.observeForever(object : Observer<WorkInfo?> {
                // Holds the last percent delivered; -1 makes the first real update fire.
                private var progress = -1

                override fun onChanged(value: WorkInfo?) {
                    val info = value ?: return
                    // 成功的输出带着完成的进度：运行中的最后一次进度可能没赶上
                    val data = if (info.state == WorkInfo.State.SUCCEEDED) info.outputData else info.progress
                    // If the progress key is missing, as with an empty progress object, the
                    // default is the last value, so no callback fires.
                    val now = data.getInt(TransferWorker.KEY_PROGRESS, progress)
                    // Repeated emissions with the same percent, such as state-only changes, are
                    // dropped here.
                    if (now != progress) {
                        progress = now
                        val current = data.getLong(TransferWorker.KEY_CURRENT, 0)
                        callbacks.getOnProgress()?.invoke(ProgressResult(id, now, current, data.getLong(TransferWorker.KEY_TOTAL, 0)))
                    }
                    // Non-terminal states return early and keep the observer attached.
                    when (info.state) {
                        WorkInfo.State.SUCCEEDED -> callbacks.getOnSuccess()?.invoke(SuccessResult(id, info.outputData.getString(TransferWorker.KEY_PATH)!!))
                        // The worker's error text is rewrapped in a new IOException, so the
                        // original exception type and stack are not carried over.
                        WorkInfo.State.FAILED -> callbacks.getOnError()?.invoke(ErrorResult(id, IOException(info.outputData.getString(TransferWorker.KEY_ERROR))))
                        WorkInfo.State.CANCELLED -> callbacks.getOnCancel()?.invoke(url)
                        else -> return
                    }
                    // Only the terminal states reach this line; removing the observer stops any
                    // further callbacks for this id.
                    infos.removeObserver(this)
                }
            })
        }
        return this
    }
}
