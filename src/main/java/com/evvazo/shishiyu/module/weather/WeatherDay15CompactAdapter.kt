/*
 * Works like WeatherDay15Adapter, with the same base arguments, and differs only by using the
 * day15_item_2 row layout.
 */
package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R
import app.weather.forecast.Day30

class WeatherDay15CompactAdapter(data: ItemCallbackWithData<Day30>) : CommonAdapter<Day30>(data, 24) {
    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_home_day15_item_2
}
