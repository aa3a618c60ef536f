/*
 * Starts Koin in onCreate, then reapplies the AppOss that the last updateAppOss call saved as
 * JSON, so AdGate has its switches before any screen opens. updateAppOss saves first and then
 * applies; a null argument changes nothing.
 */
package com.evvazo.shishiyu

import app.util.readStringPref
import app.util.writePref
import com.evvazo.shishiyu.data.bean.AppOss
import com.evvazo.shishiyu.di.AppModule
import com.welsalia.common.AhzyApplication
import com.welsalia.common.util.AdGate
import com.google.gson.Gson
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * 应用：启动时以应用的模块启动 Koin；闪屏拉到的应用配置经 [updateAppOss] 交给读取它的地方，
 * 并保存下来：下次启动时先于任何页面交给 [AdGate]
 */
class MyApplication : AhzyApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(AppModule.dataModule, AppModule.viewModelModule)
        }
        // Must follow startKoin, since get<Gson>() resolves from Koin; nothing is applied when no
        // config has been saved.
        readStringPref(this, APP_OSS_PREF)?.let { applyAppOss(get<Gson>().fromJson(it, AppOss::class.java)) }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /** 应用配置：审核状态、首页开关与各广告位开关交给 [AdGate]，并保存供下次启动使用 */
    fun updateAppOss(appOss: AppOss?) {
        appOss ?: return
        writePref(this, APP_OSS_PREF, get<Gson>().toJson(appOss))
        applyAppOss(appOss)
    }

    private fun applyAppOss(appOss: AppOss) = AdGate.update(appOss.adSwitches, appOss.auditing, appOss.homeEnabled)

    companion object {
        private const val APP_OSS_PREF = "app_oss"
    }
}
