package com.evvazo.shishiyu.module.weather

import androidx.fragment.app.Fragment
import j8.b

class WeatherFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> b {
    override fun invoke(): b = b.b(fragment)
}
