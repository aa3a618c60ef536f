// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry reached here serves:
// it asks Android for the permissions through the activity's result registry and reports the granted
// and the denied ones to the callback, the denied ones with whether Android will no longer ask.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

class XXPermissions private constructor(private val activity: FragmentActivity) {

    private val permissions = ArrayList<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun permission(permissions: List<String>) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        if (isGranted(activity, permissions)) {
            callback.onGranted(permissions, true)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#${requests++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val granted = permissions.filter { result[it] == true }
            val denied = permissions - granted.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private var requests = 0

        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        fun with(activity: FragmentActivity) = XXPermissions(activity)

        fun isGranted(context: Context, permissions: List<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        /** 打开本应用的系统设置页，由用户手动授权 */
        fun startPermissionActivity(fragment: Fragment, permissions: List<String>) =
            startPermissionActivity(fragment.requireActivity(), permissions)

        /**
         * This stub ignores the permissions argument and always opens the app details screen,
         * unlike XXPermissions, which picks the settings page from the permissions given.
         */
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
