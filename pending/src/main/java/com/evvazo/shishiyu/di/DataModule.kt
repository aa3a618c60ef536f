package com.evvazo.shishiyu.di

import com.google.gson.GsonBuilder
import com.evvazo.shishiyu.data.net.RetrofitFactory
import com.evvazo.shishiyu.data.source.RingtoneHomeDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * 负责数据来源相关依赖的注册。
 */
object DataModule {

    /** 交给 module() 执行的声明 */
    val declaration: Module.() -> Unit = { defineDataBeans() }

    private fun Module.defineDataBeans() {
        single { GsonBuilder().create() }

        single(AppModule.dataCacheDir) { with(androidContext()) { externalCacheDir ?: cacheDir } }

        single { RetrofitFactory(get()).getWeatherApi() }

        single { RetrofitFactory(get()) }

        single { get<RetrofitFactory>().getRingApi() }

        single { get<RetrofitFactory>().getVideoApi() }

        single { get<RetrofitFactory>().getRingBackApi() }

        single {
            RingtoneHomeDataSource(
                ringApi = get(),
                videoApi = get(),
                ringbackApi = get()
            )
        }
    }
}
