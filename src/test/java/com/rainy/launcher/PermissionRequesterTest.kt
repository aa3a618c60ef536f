/*
 * Takes the three permission helpers through each outcome by using Robolectric's record of
 * permission requests. PermissionActivity creates the single and multi requesters as fields, so
 * they exist from construction, before the activity starts. A test makes a request, then answer()
 * feeds the user's reply to the latest system request into onRequestPermissionsResult. Between
 * rounds the tests switch the rationale flag and grant permissions to reach each branch, and every
 * callback appends to calls so the order of outcomes can be asserted.
 */
package com.rainy.launcher

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.welsalia.permission.PermissionRequester

class PermissionActivity : FragmentActivity() {
    /**
     * Both requesters are built while the activity is being constructed, before any lifecycle
     * callback.
     */
    val single = SinglePermissionRequester(this)
    val multi = MultiPermissionRequester(this)
}

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and an
     * empty calls list.
     */
    private val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /** 用户对最近一次系统权限弹窗的回答 */
    private fun answer(vararg results: Int) {
        // The request code and permission list of the latest request are reused, so the reply
        // reaches the request that is waiting for it.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /**
     * Each call starts a new request with all three callbacks attached.
     */
    private fun requestSingle() = activity.single.request(CAMERA)
        .onGranted { calls += "granted" }.onDenied { calls += "denied" }.onExplain { calls += "explain" }

    @Test
    fun singleReportsGrantedDeniedAndExplain() {
        requestSingle()
        // First round: with no rationale flag set, a denial is expected to report "denied".
        answer(PERMISSION_DENIED)
        // Once the rationale flag is true, the next denial is expected to report "explain" instead
        // of "denied".
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        requestSingle()
        answer(PERMISSION_DENIED)
        // Once the permission is granted, the third request gets no answer() and is still expected
        // to report "granted"; the idle runs any callback posted to the main looper.
        shadowOf(activity.application).grantPermissions(CAMERA)
        requestSingle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied", "explain", "granted"), calls)
    }

    @Test
    fun multiReportsAllGrantedOrTheDeniedOnesWithExplainFirst() {
        // The denied set is sorted before logging because its order is not part of the contract;
        // ACCESS_FINE_LOCATION sorts before CAMERA.
        fun request() = activity.multi.request(CAMERA, ACCESS_FINE_LOCATION)
            .onAllGranted { calls += "all" }.onDenied { calls += "denied ${it.sorted()}" }.onExplain { calls += "explain $it" }
        request()
        // Both permissions are denied without rationale, so the round logs "denied" with both
        // names.
        answer(PERMISSION_DENIED, PERMISSION_DENIED)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        request()
        // Camera is granted and location is denied with a rationale, so this round is expected to
        // log only "explain" for location and no "denied" entry.
        answer(PERMISSION_GRANTED, PERMISSION_DENIED)
        // With both permissions granted, only onAllGranted fires.
        shadowOf(activity.application).grantPermissions(CAMERA, ACCESS_FINE_LOCATION)
        request()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied [$ACCESS_FINE_LOCATION, $CAMERA]", "explain [$ACCESS_FINE_LOCATION]", "all"), calls)
    }

    @Test
    fun permissionRequesterExplainsThenReportsDeniedGrantedOrOpensTheSettings() {
        val toasts = mutableListOf<String?>()
        // The with block brings the activity extension into scope; the arguments are the rationale
        // text, the denial toast text, the fail callback and the success lambda.
        fun request() = with(PermissionRequester) {
            activity.requestSingleFromActivity(CAMERA, "用于拍照识别天气", "未授予相机权限", fail = { calls += "fail" }) { calls += "ok" }
        }
        // Toasts are posted to the main looper, so it is idled before the latest toast text is
        // read.
        fun toast(): String? { shadowOf(Looper.getMainLooper()).idle(); return ShadowToast.getTextOfLatestToast() }
        // Round one: a denial with the rationale flag set calls fail and shows the given denial
        // text.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        request()
        answer(PERMISSION_DENIED)
        toasts += toast()
        // Round two: a denial with the rationale flag cleared is treated as permanent. It shows
        // the fixed toast and opens the app details settings, and fail is not called again, as
        // calls holds only one "fail".
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        request()
        answer(PERMISSION_DENIED)
        toasts += toast()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity.application).grantPermissions(CAMERA)
        // Once granted, the request calls the success lambda without a system dialog.
        request()
        assertEquals(listOf("fail", "ok"), calls)
        assertEquals(listOf("未授予相机权限", "被永久拒绝授权，请手动授予权限"), toasts)
    }
}
