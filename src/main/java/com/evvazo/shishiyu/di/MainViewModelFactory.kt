/*
 * Supplies MainViewModel instances to Koin; each call resolves the Application from the scope and
 * constructs a new model.
 */
package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.module.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Throws if no Application definition is reachable.
        val application = scope.get<Application>()
        return MainViewModel(application)
    }
}
