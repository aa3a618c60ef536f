package com.evvazo.shishiyu.module.city

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.b
import org.koin.core.parameter.ParametersDefinition
import v8.a_2

class CityActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: AppCompatActivity,
    private val qualifier: a_2?,
    private val owner: () -> j8.b,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return activity.b(qualifier, owner, CityViewModel::class, parameters)
    }
}
