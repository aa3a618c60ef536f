package com.welsalia.common

import android.app.Application
import android.content.pm.ApplicationInfo

/** 应用基类 */
open class AhzyApplication : Application() {

    /** 是否为可调试的包 */
    open val isDebug: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
