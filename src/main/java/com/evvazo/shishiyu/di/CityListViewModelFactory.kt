/*
 * Creates a CityListViewModel for Koin by resolving the Application and a WeatherApi from the
 * given scope and passing both to its constructor.
 */
package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.city.CityListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CityListViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val application: Application = scope.get(Application::class, null, null)
        // The null qualifier and parameters ask Koin for the default WeatherApi binding, so one
        // must be reachable from this scope.
        val weatherApi: WeatherApi = scope.get(WeatherApi::class, null, null)
        return CityListViewModel(application, weatherApi)
    }
}
