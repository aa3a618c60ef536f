package com.evvazo.shishiyu.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App 模块定义：
 *  - dataModule 单独注册数据依赖
 *  - viewModelModule 单独注册 ViewModel Definition，依赖数据模块
 */
object AppModule {

    /** 数据缓存目录 */
    val dataCacheDir = named("DATA_CACHE_DIR")

    /** 数据相关的 Koin Module */
    val dataModule = module(moduleDeclaration = DataModule.declaration)

    /** ViewModel 相关的 Koin Module */
    val viewModelModule = module(moduleDeclaration = AppModuleViewModels.declaration)
}
