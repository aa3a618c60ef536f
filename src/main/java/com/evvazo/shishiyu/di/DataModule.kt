/*
 * Registers the data layer's singletons in Koin: two JSON converters, the cache directory, a
 * RetrofitFactory with the API services read from it, a ringtone data source built on three of
 * those services, and a video cache. Each single is created lazily on first request, so order does
 * not matter: the API singles can resolve RetrofitFactory even though it is declared after
 * weatherApi.
 */
package com.evvazo.shishiyu.di

import com.google.gson.GsonBuilder
import com.evvazo.shishiyu.data.net.RetrofitFactory
import com.evvazo.shishiyu.data.source.RingtoneHomeDataSource
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import cache.cacheQualifier
import java.io.File
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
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

        // Uses the internal cacheDir when externalCacheDir returns null, for example when external
        // storage is unavailable.
        single(AppModule.dataCacheDir) { with(androidContext()) { externalCacheDir ?: cacheDir } }

        single { get<RetrofitFactory>().weatherApi }

        single { RetrofitFactory(get()) }

        single { get<RetrofitFactory>().ahzyApi }

        single { get<RetrofitFactory>().ringApi }

        single { get<RetrofitFactory>().videoApi }

        single { get<RetrofitFactory>().ringBackApi }

        single {
            RingtoneHomeDataSource(
                ringApi = get(),
                videoApi = get(),
                ringBackApi = get()
            )
        }

        // The cache sits in a "video" subfolder of that directory, and NoOpCacheEvictor means
        // entries are never evicted.
        single(cacheQualifier()) { SimpleCache(File(get<File>(AppModule.dataCacheDir), "video"), NoOpCacheEvictor(), StandaloneDatabaseProvider(androidContext())) }

        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    }
}
