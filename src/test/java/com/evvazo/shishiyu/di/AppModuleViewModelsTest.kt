/*
 * Builds the expected module with Koin's own viewModel DSL and compares it with
 * AppModule.viewModelModule by mapping keys and definition kind. The lambdas never run, so only
 * the registered types matter, not their constructor arguments.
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
import com.evvazo.shishiyu.module.weather.Day40ViewModel
import com.evvazo.shishiyu.module.weather.WeatherViewModel
import com.welsalia.common.module.base.AhzyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleViewModelsTest {

    /**
     * mappings and beanDefinition are Koin internals and need this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelIsRegisteredAsKoinsViewModelDslWouldRegisterIt() {
        val expected = module {
            viewModel { MainViewModel(get()) }
            viewModel { MineViewModel(get()) }
            viewModel { HomeViewModel(get()) }
            viewModel { VideoDetailItemViewModel(get(), get(), get()) }
            viewModel { ConsultViewModel(get()) }
            viewModel { FirstViewModel(get()) }
            viewModel { SecondViewModel(get()) }
            viewModel { ThirdViewModel(get()) }
            viewModel { FourthViewModel(get()) }
            viewModel { FifthViewModel(get()) }
            viewModel { SixthViewModel(get()) }
            viewModel { WeatherViewModel(get(), get()) }
            viewModel { CityViewModel(get()) }
            viewModel { CityListViewModel(get(), get()) }
            // AhzyViewModel comes from the common module but must still be registered here.
            viewModel { AhzyViewModel(get()) }
            viewModel { Day40ViewModel(get(), get()) }
        }
        val mappings = AppModule.viewModelModule.mappings
        // Keys are built from type, qualifier and scope, so a missing, extra or differently
        // qualified registration fails here.
        assertEquals(expected.mappings.keys, mappings.keys)
        // The viewModel DSL registers factories, so a ViewModel registered as a single also fails.
        assertTrue(mappings.values.all { it.beanDefinition.kind == Kind.Factory })
    }
}
