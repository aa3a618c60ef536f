package com.evvazo.shishiyu

import com.evvazo.shishiyu.data.bean.AppOss
import com.evvazo.shishiyu.di.AppModule
import com.welsalia.common.AhzyApplication
import com.welsalia.common.util.AdGate
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * 应用：启动时以应用的模块启动 Koin；闪屏拉到的应用配置经 [updateAppOss] 交给读取它的地方
 */
class MyApplication : AhzyApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(AppModule.dataModule, AppModule.viewModelModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /** 应用配置：审核状态、首页开关与各广告位开关交给 [AdGate] */
    fun updateAppOss(appOss: AppOss?) {
        appOss ?: return
        AdGate.update(appOss.adSwitches, appOss.auditing, appOss.homeEnabled)
    }
}
