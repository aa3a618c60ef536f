/*
 * Opens this app's store listing, and saves and installs a downloaded APK. saveApkFile copies the
 * body into a .tmp file on the caller's dispatcher, switching to the main thread only for
 * progress. It then renames the file into place, reports completion and starts the installer on
 * the main thread.
 */
package com.welsalia.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welsalia.base.util.ApkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

/** 应用商店与安装包 */
object AppStoreUtil {

    private fun detailsIntent(context: Context) =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** 是否装有应用商店（能打开 market: 链接） */
    @JvmStatic
    fun hasAppStore(context: Context): Boolean =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=app")), 0).isNotEmpty()

    /** 能否在商店打开本应用的详情页 */
    @JvmStatic
    fun canOpenAppStore(context: Context): Boolean = detailsIntent(context).resolveActivity(context.packageManager) != null

    /** 在商店打开本应用的详情页，没有商店时返回 false */
    @JvmStatic
    fun openAppStore(context: Context): Boolean = try {
        context.startActivity(detailsIntent(context))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /**
     * 把下载的安装包写到 [path]（写完才改名到位），进度按百分比在主线程回调 (总大小, 已写大小)，写完后交给安装器
     */
    suspend fun saveApkFile(context: Context, body: ResponseBody, path: String, onProgress: (Long, Long) -> Unit) {
        val total = body.contentLength()
        // Writing to a side file leaves no half-written APK at path.
        val temp = File("$path.tmp")
        var written = 0L
        var percent = -1L
        body.byteStream().use { input ->
            temp.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    written += n
                    // Reports only when the whole percent changes and skips the last byte. For
                    // 1000 bytes in two 500-byte reads, it reports at 50% and leaves 100% to the
                    // final call. An unknown length (-1) skips every report in the loop.
                    if (total > 0 && written < total && written * 100 / total != percent) {
                        percent = written * 100 / total
                        // withContext suspends the copy until the callback returns on the main
                        // thread.
                        withContext(Dispatchers.Main) { onProgress(total, written) }
                    }
                }
            }
        }
        temp.renameTo(File(path))
        withContext(Dispatchers.Main) {
            // Both arguments are the written count, so the final call reads as complete even when
            // the length was unknown.
            onProgress(written, written)
            ApkUtils.installApk(context, path)
        }
    }
}
