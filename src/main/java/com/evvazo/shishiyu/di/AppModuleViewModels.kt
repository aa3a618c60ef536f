package com.evvazo.shishiyu.di

import com.evvazo.shishiyu.module.weather.Day40ViewModel
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * ViewModel 相关的 Definition 定义。
 */
object AppModuleViewModels {

    /** 交给 module() 执行的声明 */
    val declaration: Module.() -> Unit = { defineViewModels() }

    /** 各页面的 ViewModel 由 [PageViewModelDefinitions] 登记，另加库的与 40 日页的 */
    private fun Module.defineViewModels() {
        PageViewModelDefinitions(this)
        viewModel { AhzyViewModel(get()) }
        // Arguments are resolved by type when first requested, so the data module must be loaded
        // as well.
        viewModel { Day40ViewModel(get(), get()) }
    }
}
