package com.welsalia.common

import android.os.SystemClock

/** 应用库的全局入口 */
object AhzyLib {

    /** 最近一次向用户申请权限的时刻（开机以来的毫秒），0 为未申请过 */
    var permissionRequestedAt = 0L
        private set

    /** 记下正在申请权限：随后的系统权限页会让应用短暂退到后台 */
    fun markPermissionRequested() {
        permissionRequestedAt = SystemClock.elapsedRealtime()
    }
}
