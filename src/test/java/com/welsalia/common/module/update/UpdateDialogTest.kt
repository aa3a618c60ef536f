/*
 * Drives UpdateDialog in two modes. In store mode, confirming sends a VIEW intent for a market
 * details link. In download mode, confirming fetches the APK from the StubServerRule server,
 * writes it to the cache, closes the dialog and starts an install intent. idleUntil pumps the main
 * looper until the background download has finished and the dialog is gone.
 */
package com.welsalia.common.module.update

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.welsalia.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {

    /**
     * A field, so each test gets its own started activity, because JUnit creates a new instance
     * per test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun showsTheNewVersionAndOnConfirmOpensTheStore() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evvazo.shishiyu"))
        // Makes the market intent resolve to an activity in the shadow package manager, so the
        // confirm path has a store to open.
        shadowOf(activity.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.store"; name = "com.store.Details" }
        })
        val dialog = UpdateDialog(activity, "修复了已知问题", versionCode = 12)
        dialog.show()
        assertEquals("修复了已知问题", dialog.findViewById<TextView>(R.id.updateContent).text)
        dialog.findViewById<TextView>(R.id.updateConfirm).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.evvazo.shishiyu", intent.dataString)
    }

    @Test
    fun downloadsTheApkWithProgressThenInstallsIt() {
        // The handler returns three characters repeated 10000 times, which is 30000 bytes and the
        // file length checked below.
        stub.server.handle("/app/shishiyu-13.apk") { _, _ -> "APK".repeat(10000) }
        val url = NetConstants.url("https://service.example/app/shishiyu-13.apk")
        val dialog = UpdateDialog(activity, "新版本", versionCode = 13, forceUpdate = true, useDownloadUrl = true, downloadUrl = url)
        dialog.show()
        val confirm = dialog.findViewById<TextView>(R.id.updateConfirm)
        confirm.performClick()
        // The button is expected to be disabled as soon as the download starts.
        assertFalse(confirm.isEnabled)
        idleUntil(5_000) { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // The file is named after the version code 13. It goes in the external cache directory, or
        // in the internal cache when there is none.
        val apk = File(activity.externalCacheDir ?: activity.cacheDir, "13.apk")
        assertEquals(30000L, apk.length())
        // The install intent is recorded on the application rather than the activity, so the
        // dialog starts it from the application context.
        val install = shadowOf(activity.application).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
