package com.rainy.launcher

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * 解释性权限逻辑
 *
 * @param permission 请求的权限
 */
fun ActivityResultCaller.shouldShowRationale(permission: String): Boolean {
    // 运行时权限解释性逻辑（“不再提示框”未勾选）
    return when (this) {
        is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            permission
        )
        is Fragment -> ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            permission
        )
        else -> false
    }
}
