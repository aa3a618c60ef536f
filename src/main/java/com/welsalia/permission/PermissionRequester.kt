/*
 * Shows a short explanation dialog and then asks for Android runtime permissions through
 * XXPermissions, from either a Fragment or a FragmentActivity. Each of the four request extensions
 * first calls the matching showRationale method, which stores its dialog in the shared
 * currentDialog. It then starts the XXPermissions request, whose callbacks dismiss and clear that
 * dialog before acting on the result. A full grant runs success. A partial grant or an ordinary
 * denial runs fail and shows failMsg. A permanent denial opens the permission settings screen
 * instead.
 */
package com.welsalia.permission

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.AhzyLib
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.commonDialog
import app.util.shortToast
import app.util.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限请求管理器：统一封装权限申请回调逻辑与说明弹窗
 */
object PermissionRequester {
    /**
     * Only one dialog is tracked, across all four request methods. It is set only when a rationale
     * dialog is actually built, and reset to null by every grant or deny callback.
     */
    private var currentDialog: CommonDialog? = null

    /**
     * 请求单个权限（适用于 Fragment）
     * @param permission 权限名称（例如: Manifest.permission.CAMERA）
     * @param description 权限说明（用于弹窗提示）
     * @param failMsg 拒绝后提示文本
     * @param success 授权成功后的回调
     */
    fun Fragment.requestSingleFromFragment(
        permission: String,
        description: String,
        failMsg: String,
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        // The rationale is shown before the request is issued, so it is on screen while the system
        // prompt is up. If every permission is already granted, no dialog is shown.
        showRationaleForFragment(this, listOf(permission), description)
        XXPermissions.with(this).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    // On a permanent denial, fail is not invoked. The user is sent to the
                    // permission settings page via XXPermissions with the list this callback
                    // received.
                    if (doNotAskAgain) {
                        shortToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@requestSingleFromFragment, permissions)
                    } else {
                        fail?.invoke()
                        shortToast(failMsg)
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    // allGranted is false when only some of the requested permissions were
                    // granted. In that case fail and failMsg run and success is skipped. For
                    // example, a request for one permission that is granted gives allGranted true,
                    // so only success runs.
                    if (!allGranted) {
                        fail?.invoke()
                        shortToast(failMsg)
                        return
                    }
                    success()
                }
            }
            )
    }

    /**
     * 请求单个权限（适用于 FragmentActivity）
     */
    fun FragmentActivity.requestSingleFromActivity(
        permission: String,
        description: String,
        failMsg: String,
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        // This works the same as the Fragment variant, but the messages use toast instead of
        // shortToast, and the activity is both the context and the host for XXPermissions.
        showRationaleForActivity(this, listOf(permission), description)
        XXPermissions.with(this).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (doNotAskAgain) {
                        toast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@requestSingleFromActivity, permissions)
                    } else {
                        fail?.invoke()
                        toast(failMsg)
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (!allGranted) {
                        fail?.invoke()
                        toast(failMsg)
                        return
                    }
                    success()
                }
            })
    }

    /**
     * 请求多个权限（适用于 Fragment）
     */
    fun Fragment.requestMultipleFromFragment(
        permissions: List<String>,
        description: String,
        failMsg: String,
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        // The whole list goes to the rationale check and to the request. The dialog is skipped
        // only when all of them are already granted.
        showRationaleForFragment(this, permissions, description)
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                // Inside these callbacks, permissions is the callback's own parameter and shadows
                // the method's list. On a permanent denial, the settings page therefore receives
                // the list XXPermissions reports, not necessarily the full request.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (doNotAskAgain) {
                        shortToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@requestMultipleFromFragment, permissions)
                    } else {
                        fail?.invoke()
                        shortToast(failMsg)
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (!allGranted) {
                        fail?.invoke()
                        shortToast(failMsg)
                        return
                    }
                    success()
                }
            })
    }

    /**
     * 请求多个权限（适用于 FragmentActivity）
     */
    fun FragmentActivity.requestMultipleFromActivity(
        permissions: List<String>,
        description: String,
        failMsg: String,
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        showRationaleForActivity(this, permissions, description)
        // This matches the Fragment version, with the activity as the request host and toast used
        // for messages.
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (doNotAskAgain) {
                        toast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@requestMultipleFromActivity, permissions)
                    } else {
                        fail?.invoke()
                        toast(failMsg)
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    currentDialog?.dismissAllowingStateLoss()
                    currentDialog = null

                    if (!allGranted) {
                        fail?.invoke()
                        toast(failMsg)
                        return
                    }
                    success()
                }
            })
    }

    /**
     * 权限说明弹窗（Fragment 中使用）
     */
    fun showRationaleForFragment(
        fragment: Fragment,
        permissions: List<String>,
        description: String
    ) {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is attached. The early return also skips markPermissionRequested and leaves
        // currentDialog unchanged.
        if (XXPermissions.isGranted(fragment.requireContext(), permissions)) return

        // This is reached only when at least one listed permission is not yet granted.
        AhzyLib.markPermissionRequested()
        commonDialog {
            setGravity(Gravity.TOP) // 顶部显示
            // The content view below fills the dialog width, because it uses MATCH_PARENT.
            setWidthRatio(0.9f)

            // 自定义说明内容
            val textView = TextView(fragment.requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundColor(Color.WHITE)
                // setPadding takes pixels, while the textSize property below is in sp.
                setPadding(60, 60, 60, 60)
                text = description
                setTextColor(Color.BLACK)
                textSize = 16f
            }

            // The content callback is empty because the TextView's text and style are fully set
            // before it is passed in.
            setContent(textView) { _, _ ->
            }

        }.apply {
            // The dialog is stored before show so that the permission callbacks, which may fire
            // later, can dismiss it.
            currentDialog = this
        }?.show(fragment)
    }

    /**
     * 权限说明弹窗（Activity 中使用）
     */
    fun showRationaleForActivity(
        fragmentActivity: FragmentActivity,
        permissions: List<String>,
        description: String
    ) {
        // The activity serves directly as the context here, so no attachment check like
        // requireContext is involved.
        if (XXPermissions.isGranted(fragmentActivity, permissions)) return

        AhzyLib.markPermissionRequested()
        commonDialog {
            setGravity(Gravity.TOP) // 顶部显示
            setWidthRatio(0.9f)

            // 自定义说明内容
            val textView = TextView(fragmentActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundColor(Color.WHITE)
                setPadding(60, 60, 60, 60)
                text = description
                setTextColor(Color.BLACK)
                textSize = 16f
            }

            // As in the Fragment variant, the content callback is left empty because the TextView
            // is fully configured beforehand.
            setContent(textView) { _, _ ->
            }

        }.apply {
            // The dialog is stored before show, for the same dismissal by the request callbacks.
            currentDialog = this
        }?.show(fragmentActivity)
    }
}
