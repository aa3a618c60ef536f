/*
 * Registers the page ViewModels with a Koin module by hand, building for each the same kind of
 * definition that Koin's viewModel { } would. Each one is a factory-kind BeanDefinition tied to
 * the root scope, with no qualifier and no secondary types, whose creator is the matching
 * XxxViewModelFactory. The definition is wrapped in a FactoryInstanceFactory and indexed under its
 * primary type. Because the object is itself a (Module) -> Unit, it can be invoked with any
 * Module. The fourteen registrations share only rootScopeQualifier and do not depend on each
 * other's order.
 */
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * 注册各页面的 ViewModel：每个都以 Factory 方式加入模块，与 Koin 的 viewModel { } 所做的相同
 */
object PageViewModelDefinitions : (Module) -> Unit {

    /** Koin 根作用域的限定名（同 ScopeRegistry.rootScopeQualifier，它在 Koin 之外不可见） */
    private val rootScopeQualifier = named("_root_")

    /**
     * Builds and indexes one definition per ViewModel. Factory kind means every resolution runs
     * the creator again, so two get() calls for the same class return two instances.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(module: Module) {
        // Arguments are scope qualifier, primary class, qualifier (null, so the class alone
        // identifies it), creator, kind, and secondary types. The empty secondary list means a
        // request for a supertype will not find this entry.
        val mainDefinition = BeanDefinition(rootScopeQualifier, MainViewModel::class, null, MainViewModelFactory(), Kind.Factory, emptyList())
        // indexPrimaryType stores the instance factory under a key made from the class, the null
        // qualifier and the root scope name. Root-scope lookups use that same key, which is why
        // the scope qualifier must match Koin's own name.
        module.indexPrimaryType(FactoryInstanceFactory(mainDefinition))

        val mineDefinition = BeanDefinition(rootScopeQualifier, MineViewModel::class, null, MineViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(mineDefinition))

        val homeDefinition = BeanDefinition(rootScopeQualifier, HomeViewModel::class, null, HomeViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(homeDefinition))

        // Adding another page follows the same two steps with a new class and its factory. Leaving
        // out the indexPrimaryType call leaves the definition built but never reachable.
        val videoDetailItemDefinition = BeanDefinition(rootScopeQualifier, VideoDetailItemViewModel::class, null, VideoDetailItemViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(videoDetailItemDefinition))

        val consultDefinition = BeanDefinition(rootScopeQualifier, ConsultViewModel::class, null, ConsultViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(consultDefinition))

        val firstDefinition = BeanDefinition(rootScopeQualifier, FirstViewModel::class, null, FirstViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(firstDefinition))

        val secondDefinition = BeanDefinition(rootScopeQualifier, SecondViewModel::class, null, SecondViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(secondDefinition))

        val thirdDefinition = BeanDefinition(rootScopeQualifier, ThirdViewModel::class, null, ThirdViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(thirdDefinition))

        val fourthDefinition = BeanDefinition(rootScopeQualifier, FourthViewModel::class, null, FourthViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(fourthDefinition))

        val fifthDefinition = BeanDefinition(rootScopeQualifier, FifthViewModel::class, null, FifthViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(fifthDefinition))

        val sixthDefinition = BeanDefinition(rootScopeQualifier, SixthViewModel::class, null, SixthViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(sixthDefinition))

        val weatherDefinition = BeanDefinition(rootScopeQualifier, WeatherViewModel::class, null, WeatherViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(weatherDefinition))

        val cityDefinition = BeanDefinition(rootScopeQualifier, CityViewModel::class, null, CityViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(cityDefinition))

        // If the same class were registered twice here, both entries would land on the same key.
        // Which one wins is then decided by Koin, not by this code.
        val cityListDefinition = BeanDefinition(rootScopeQualifier, CityListViewModel::class, null, CityListViewModelFactory(), Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryInstanceFactory(cityListDefinition))
    }
}
