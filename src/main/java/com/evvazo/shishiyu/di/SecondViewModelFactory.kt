/*
 * Supplies Koin with a SecondViewModel built from the Application that the scope resolves on each
 * call.
 */
package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.module.consult.list.SecondViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SecondViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The null qualifier and parameters ask for the default Application binding.
        val application: Application = scope.get(Application::class, null, null)
        return SecondViewModel(application)
    }
}
