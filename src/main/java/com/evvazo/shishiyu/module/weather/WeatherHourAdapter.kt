/*
 * Adapter for Hour24 forecast items that adds nothing to the common adapter except choosing the
 * hour row layout.
 */
package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R
import app.weather.forecast.Hour24

class WeatherHourAdapter(data: ItemCallbackWithData<Hour24>) : CommonAdapter<Hour24>(data, 24) {
    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_home_hour_item
}
