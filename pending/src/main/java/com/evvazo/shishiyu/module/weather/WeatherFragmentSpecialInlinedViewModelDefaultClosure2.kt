package com.evvazo.shishiyu.module.weather

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.b
import v8.a_2

class WeatherFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val owner: () -> j8.b,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.b(qualifier, owner, WeatherViewModel::class, parameters)
    }
}
