package com.evvazo.shishiyu.di

import com.evvazo.shishiyu.module.city.CityViewModel
import com.evvazo.shishiyu.module.consult.list.FifthViewModel
import com.evvazo.shishiyu.module.consult.list.SixthViewModel
import com.evvazo.shishiyu.module.main.MainViewModel
import com.evvazo.shishiyu.module.weather.WeatherViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * ViewModel 相关的 Definition 定义。
 */
object AppModuleViewModels {

    /** 交给 module() 执行的声明 */
    val declaration: Module.() -> Unit = { defineViewModels() }

    private fun Module.defineViewModels() {
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x1()(this, it) as MainViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x10()(this, it) as FifthViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x11()(this, it) as SixthViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x12()(this, it) as WeatherViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x13()(this, it) as CityViewModel }
    }
}
