/*
 * Supplies CityViewModel through Koin as a plain factory function. Each call resolves against the
 * store of whatever owner the supplier returns at that moment. It uses the activity's default
 * creation extras and Koin scope, the given qualifier and parameters, and no key.
 */
package com.evvazo.shishiyu.module.city

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CityViewModelProducer(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?,
) : () -> CityViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CityViewModel {
        return resolveViewModel(CityViewModel::class, owner().viewModelStore, null, activity.defaultViewModelCreationExtras, qualifier, activity.getKoinScope(), parameters)
    }
}
