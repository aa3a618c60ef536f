/*
 * Shows an app-update prompt and, on confirm, either downloads the new APK from a URL or sends the
 * user to an app store. The library config supplies the layout, the top image and the confirm
 * button background. onClick chooses the route: a direct download when useDownloadUrl is set and a
 * URL exists, otherwise startUpdate, which downloads only when the device has no app store and
 * cannot open one. downloadApk caches the APK under a name built from versionCode and shows
 * download progress on the confirm button. If the download fails, both URL fields are cleared and
 * startUpdate runs again, so the second attempt opens the app store.
 */
package com.welsalia.common.module.update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.welsalia.base.util.ApkUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AppStoreUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class UpdateDialog(
    context: Context,
    content: String?,
    private val versionCode: Int,
    private val forceUpdate: Boolean = false,
    private var useDownloadUrl: Boolean = false,
    private var downloadUrl: String? = null
) : Dialog(context, R.style.mydialog),
    View.OnClickListener {
    /**
     * Both buttons are assigned in init and are disabled together once a fresh download starts.
     */
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: TextView

    init {
        val config = AhzyLib.ahzyConfig
        // Any layout used here must contain the topImage, updateContent, updateCancel and
        // updateConfirm ids, because init looks each of them up.
        setContentView(config.updateLayoutRes ?: R.layout.dialog_update)
        // 顶部图片
        config.topImageRes?.let { findViewById<ImageView>(R.id.topImage).setImageResource(it) }
        val updateContent = findViewById<TextView>(R.id.updateContent)
        cancelButton = findViewById(R.id.updateCancel)
        confirmButton = findViewById(R.id.updateConfirm)
        updateContent.text = content
        config.confirmBackgroundRes?.let {
            confirmButton.background = AppCompatResources.getDrawable(context, it)
        }
        cancelButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        //是否强制更新
        if (forceUpdate) {
            cancelButton.visibility = View.GONE
        }
        // The back key and outside touches never close the dialog, so it closes only through the
        // cancel button or a finished download.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.updateCancel -> dismiss()
            R.id.updateConfirm -> {
                if (useDownloadUrl && !downloadUrl.isNullOrEmpty()) {
                    // Buttons are locked only when a new download starts; if the APK is already
                    // cached, downloadApk starts the install and returns false, and the buttons
                    // stay usable.
                    if (downloadApk()) {
                        //禁止点击按钮
                        cancelButton.isEnabled = false
                        confirmButton.isEnabled = false
                    }
                } else {
                    startUpdate()
                }
            }
        }
    }

    private fun startUpdate() {
        // The download fallback needs both checks to fail; with no URL set, it still calls
        // openAppStore.
        if (!AppStoreUtil.hasAppStore(context) && !AppStoreUtil.canOpenAppStore(context)) {
            if (downloadUrl.isNullOrEmpty()) {
                AppStoreUtil.openAppStore(context)
            } else {
                if (downloadApk()) {
                    //禁止点击按钮
                    cancelButton.isEnabled = false
                    confirmButton.isEnabled = false
                }
            }
        } else {
            AppStoreUtil.openAppStore(context)
        }
    }

    private fun downloadApk(): Boolean {
        // Example: versionCode 57 gives "<externalCacheDir>/57.apk", using cacheDir when there is
        // no external cache; a later confirm with the same versionCode finds this file and
        // installs it without fetching it again.
        val filePath = StringBuilder()
            .append(context.externalCacheDir?.path ?: context.cacheDir.path)
            .append('/')
            .append(versionCode)
            .append(".apk")
            .toString()
        val file = File(filePath)
        if (file.exists()) {
            ApkUtils.installApk(context, filePath)
            return false
        }
        // The download runs on the IO dispatcher, so the method returns true before the download
        // has finished.
        MainScope().launch(Dispatchers.IO) {
            val responseBody = try {
                val ahzyApi: AhzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
                // downloadUrl cannot be null here, because both callers check that it is non-empty
                // first.
                ahzyApi.download(downloadUrl!!)
            } catch (e: Exception) {
                // 下载失败应该改成普通跳转
                useDownloadUrl = false
                downloadUrl = null
                // 回到主线程
                withContext(Dispatchers.Main) {
                    // downloadUrl is now null, so startUpdate reaches openAppStore in both of its
                    // branches.
                    startUpdate()
                }
                return@launch
            }
            // Percent example: total 2000 and progress 500 show 25%; the dialog dismisses itself
            // once progress equals total.
            AppStoreUtil.saveApkFile(context, responseBody, filePath) { total, progress ->
                confirmButton.text = "下载中（${(100f * progress / total).toInt()}%）"
                if (total == progress) {
                    dismiss()
                }
            }
        }
        return true
    }
}
