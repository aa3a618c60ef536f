/*
 * Holds app-wide state: the preference keys for the signed-in user, the time of the last
 * permission request, and the UI config.
 */
package com.welsalia.common

import android.content.Context
import android.os.SystemClock
import com.welsalia.common.data.bean.User

/** 应用库的全局入口 */
object AhzyLib {

    /** 当前用户由登录写入偏好 [PREFS] 的 [KEY_USER_ID] */
    const val PREFS = "ahzy_user"
    const val KEY_USER_ID = "user_id"

    /** 最近一次向用户申请权限的时刻（开机以来的毫秒），0 为未申请过 */
    var permissionRequestedAt = 0L
        private set

    /** 记下正在申请权限：随后的系统权限页会让应用短暂退到后台 */
    fun markPermissionRequested() {
        // elapsedRealtime counts from boot, so a change to the wall clock does not alter intervals
        // measured against it.
        permissionRequestedAt = SystemClock.elapsedRealtime()
    }

    /** 当前登录用户，未登录为空 */
    fun getCurrentUser(context: Context): User? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Login depends on the key being present, not on its value, so a stored id of 0 still
        // gives a user.
        return if (prefs.contains(KEY_USER_ID)) User(prefs.getLong(KEY_USER_ID, 0)) else null
    }

    /** 库的界面配置 */
    @JvmStatic
    var ahzyConfig = AhzyConfig()
}
