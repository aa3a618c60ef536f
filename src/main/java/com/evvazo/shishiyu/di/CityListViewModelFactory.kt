package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.city.CityListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CityListViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        val application: Application = p1.get(Application::class, null, null)
        val weatherApi: WeatherApi = p1.get(WeatherApi::class, null, null)
        return CityListViewModel(application, weatherApi)
    }
}
