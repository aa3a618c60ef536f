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
import com.evvazo.shishiyu.module.weather.WeatherViewModel
import org.koin.core.definition.Kind
import t8.a_2

/**
 * 注册各页面的 ViewModel：每个都以 Factory 方式加入模块并标记为 ViewModel 定义
 */
object AppModuleViewModelModuleClosure : (a_2) -> Unit {

    override operator fun invoke(module: a_2) {
        val mainFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x1()
        val mainOptions = module.n(false)
        val mainDefinition = q8.a_2(module.g(), MainViewModel::class, null, mainFactory, Kind.Factory, emptyList(), mainOptions)
        module.d().a(mainDefinition)
        mainDefinition.b()

        val mineFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x2()
        val mineOptions = module.n(false)
        val mineDefinition = q8.a_2(module.g(), MineViewModel::class, null, mineFactory, Kind.Factory, emptyList(), mineOptions)
        module.d().a(mineDefinition)
        mineDefinition.b()

        val homeFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x3()
        val homeOptions = module.n(false)
        val homeDefinition = q8.a_2(module.g(), HomeViewModel::class, null, homeFactory, Kind.Factory, emptyList(), homeOptions)
        module.d().a(homeDefinition)
        homeDefinition.b()

        val videoDetailItemFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x4()
        val videoDetailItemOptions = module.n(false)
        val videoDetailItemDefinition = q8.a_2(module.g(), VideoDetailItemViewModel::class, null, videoDetailItemFactory, Kind.Factory, emptyList(), videoDetailItemOptions)
        module.d().a(videoDetailItemDefinition)
        videoDetailItemDefinition.b()

        val consultFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x5()
        val consultOptions = module.n(false)
        val consultDefinition = q8.a_2(module.g(), ConsultViewModel::class, null, consultFactory, Kind.Factory, emptyList(), consultOptions)
        module.d().a(consultDefinition)
        consultDefinition.b()

        val firstFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x6()
        val firstOptions = module.n(false)
        val firstDefinition = q8.a_2(module.g(), FirstViewModel::class, null, firstFactory, Kind.Factory, emptyList(), firstOptions)
        module.d().a(firstDefinition)
        firstDefinition.b()

        val secondFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x7()
        val secondOptions = module.n(false)
        val secondDefinition = q8.a_2(module.g(), SecondViewModel::class, null, secondFactory, Kind.Factory, emptyList(), secondOptions)
        module.d().a(secondDefinition)
        secondDefinition.b()

        val thirdFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x8()
        val thirdOptions = module.n(false)
        val thirdDefinition = q8.a_2(module.g(), ThirdViewModel::class, null, thirdFactory, Kind.Factory, emptyList(), thirdOptions)
        module.d().a(thirdDefinition)
        thirdDefinition.b()

        val fourthFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x9()
        val fourthOptions = module.n(false)
        val fourthDefinition = q8.a_2(module.g(), FourthViewModel::class, null, fourthFactory, Kind.Factory, emptyList(), fourthOptions)
        module.d().a(fourthDefinition)
        fourthDefinition.b()

        val fifthFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x10()
        val fifthOptions = module.n(false)
        val fifthDefinition = q8.a_2(module.g(), FifthViewModel::class, null, fifthFactory, Kind.Factory, emptyList(), fifthOptions)
        module.d().a(fifthDefinition)
        fifthDefinition.b()

        val sixthFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x11()
        val sixthOptions = module.n(false)
        val sixthDefinition = q8.a_2(module.g(), SixthViewModel::class, null, sixthFactory, Kind.Factory, emptyList(), sixthOptions)
        module.d().a(sixthDefinition)
        sixthDefinition.b()

        val weatherFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x12()
        val weatherOptions = module.n(false)
        val weatherDefinition = q8.a_2(module.g(), WeatherViewModel::class, null, weatherFactory, Kind.Factory, emptyList(), weatherOptions)
        module.d().a(weatherDefinition)
        weatherDefinition.b()

        val cityFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x13()
        val cityOptions = module.n(false)
        val cityDefinition = q8.a_2(module.g(), CityViewModel::class, null, cityFactory, Kind.Factory, emptyList(), cityOptions)
        module.d().a(cityDefinition)
        cityDefinition.b()

        val cityListFactory = AppModuleViewModelModuleInvokeInlinedViewModelClosure1x14()
        val cityListOptions = module.n(false)
        val cityListDefinition = q8.a_2(module.g(), CityListViewModel::class, null, cityListFactory, Kind.Factory, emptyList(), cityListOptions)
        module.d().a(cityListDefinition)
        cityListDefinition.b()
    }
}
