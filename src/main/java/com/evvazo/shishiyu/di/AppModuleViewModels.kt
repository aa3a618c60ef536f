package com.evvazo.shishiyu.di

import com.evvazo.shishiyu.module.city.CityListViewModel
import com.evvazo.shishiyu.module.city.CityViewModel
import com.evvazo.shishiyu.module.consult.ConsultViewModel
import com.evvazo.shishiyu.module.consult.VideoDetailItemViewModel
import com.evvazo.shishiyu.module.consult.list.FifthViewModel
import com.evvazo.shishiyu.module.consult.list.FirstViewModel
import com.evvazo.shishiyu.module.consult.list.FourthViewModel
import com.evvazo.shishiyu.module.consult.list.SecondViewModel
import com.evvazo.shishiyu.module.consult.list.SixthViewModel
import com.evvazo.shishiyu.module.consult.list.ThirdViewModel
import com.evvazo.shishiyu.module.home.HomeViewModel
import com.evvazo.shishiyu.module.main.MainViewModel
import com.evvazo.shishiyu.module.mine.MineViewModel
import com.evvazo.shishiyu.module.weather.Day40ViewModel
import com.evvazo.shishiyu.module.weather.WeatherViewModel
import com.welsalia.common.module.base.AhzyViewModel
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
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x2()(this, it) as MineViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x3()(this, it) as HomeViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x4()(this, it) as VideoDetailItemViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x5()(this, it) as ConsultViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x6()(this, it) as FirstViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x7()(this, it) as SecondViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x8()(this, it) as ThirdViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x9()(this, it) as FourthViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x10()(this, it) as FifthViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x11()(this, it) as SixthViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x12()(this, it) as WeatherViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x13()(this, it) as CityViewModel }
        viewModel { AppModuleViewModelModuleInvokeInlinedViewModelClosure1x14()(this, it) as CityListViewModel }
        viewModel { AhzyViewModel(get()) }
        viewModel { Day40ViewModel(get(), get()) }
    }
}
