/*
 * Hands an APK file to the system installer through a content URI from the app's FileProvider.
 */
package com.welsalia.base.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ApkUtils {

    /** 交给系统安装器安装 [path] 处的安装包（经应用的 FileProvider 授权读取） */
    @JvmStatic
    fun installApk(context: Context, path: String) {
        // getUriForFile throws unless a provider with this authority exists and covers the path.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
        // NEW_TASK allows a non-Activity context; the read grant lets the installer open the URI.
        context.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
