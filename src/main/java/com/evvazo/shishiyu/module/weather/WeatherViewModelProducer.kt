/*
 * When invoked, this producer resolves WeatherViewModel through Koin's fragment getViewModel and
 * passes on the stored qualifier, owner producer and parameters unchanged. Combined with
 * FragmentOwnerProducer, the view model is scoped to the fragment.
 */
package com.evvazo.shishiyu.module.weather

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> WeatherViewModel {
    override fun invoke(): WeatherViewModel {
        return fragment.getViewModel<WeatherViewModel>(qualifier, owner, parameters = parameters)
    }
}
