package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R
import app.weather.forecast.b

class WeatherFragmentInitObserveClosure5x2(data: ItemCallbackWithData<b>) : CommonAdapter<b>(data, 24) {
    override fun p(viewType: Int): Int = R.layout.fragment_home_day15_item
}
