/*
 * Binds month-grid cells to fragment_day40_month_item, so its layout receives null for padding
 * cells. Day40Fragment resubmits on each weekForecasts emission.
 */
package com.evvazo.shishiyu.module.weather

import app.weather.forecast.Day30
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R

// 24: 数据绑定变量 id
// 月初之前补位的格子为 null
class Day40MonthAdapter(data: ItemCallbackWithData<Day30?>) : CommonAdapter<Day30?>(data, 24) {
    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_day40_month_item
}
