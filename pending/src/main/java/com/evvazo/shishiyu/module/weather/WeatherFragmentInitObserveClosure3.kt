package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R
import app.weather.forecast.c_2

class WeatherFragmentInitObserveClosure3(data: ItemCallbackWithData<c_2>) : CommonAdapter<c_2>(data, 24) {
    override fun p(viewType: Int): Int = R.layout.fragment_home_hour_item
}
