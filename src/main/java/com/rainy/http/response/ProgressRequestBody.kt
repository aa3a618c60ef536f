/*
 * Wraps a RequestBody so that uploading it reports progress. writeTo routes the wrapped body's
 * bytes through a ProgressSink, which counts each chunk against contentLength(). It posts action
 * through ThreadUtils only when the whole-number percent changes, tracked in the outer progress
 * field.
 */
package com.rainy.http.response

import com.rainy.http.utils.ThreadUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * 带监听功能的请求处理类
 */
internal class ProgressRequestBody(
    private val tag: String,
    private val requestBody: RequestBody,
    private val action: (currentBytes: Long, totalBytes: Long, progress: Int) -> Unit
) : RequestBody() {

    private var sink: BufferedSink? = null
    /**
     * This is the last percent passed to action. It starts at 0, so a write that still rounds to
     * 0% posts nothing.
     */
    private var progress = 0

    override fun contentLength(): Long = requestBody.contentLength()

    override fun contentType(): MediaType? = requestBody.contentType()

    private fun createSink(sink: Sink): Sink = ProgressSink(sink)

    override fun writeTo(sink: BufferedSink) {
        // The buffered sink wraps the caller's sink, so every byte the wrapped body writes passes
        // through ProgressSink.write.
        this.sink = createSink(sink).buffer()
        requestBody.writeTo(this.sink!!)
        //  必须调用flush，否则最后一部分数据可能不会被写入
        this.sink?.flush()
    }

    private inner class ProgressSink(sink: Sink) : ForwardingSink(sink) {

        var bytesWritten = 0L
        var contentLength = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // The length is read on the first write. An unknown length of -1 is not 0, so it is
            // not re-read, and progress then stays 0.
            if (0L == contentLength) {
                contentLength = contentLength()
            }
            bytesWritten += byteCount
            // For example, 512 of 2048 bytes gives 25; the value is truncated, not rounded.
            val progress = if (contentLength > 0) (bytesWritten.toFloat() / contentLength.toFloat() * 100).toInt() else 0
            if (this@ProgressRequestBody.progress != progress) {
                this@ProgressRequestBody.progress = progress
                // This copies the count so the posted lambda reports this write's total rather
                // than a later one.
                val currentBytes = bytesWritten
                ThreadUtils.post {
                    action(currentBytes, contentLength, progress)
                }
            }
        }
    }
}
