package com.evvazo.shishiyu.module.weather

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class WeatherFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
