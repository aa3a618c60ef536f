/*
 * Builds a WeatherViewModel from two scope lookups, the Application and a WeatherApi; parameters
 * are not read.
 */
package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.weather.WeatherViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeatherViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val application = scope.get<Application>()
        // In DataModule, WeatherApi is bound to the single read from RetrofitFactory's weatherApi.
        val api = scope.get<WeatherApi>()
        return WeatherViewModel(application, api)
    }
}
