/*
 * Binds Day30 rows to fragment_home_day15_item_2; Day40Fragment uses it for the vertical rvDay15
 * list when selectedDay's first value isn't 0.
 */
package com.evvazo.shishiyu.module.weather

import app.weather.forecast.Day30
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R

// 24: 数据绑定变量 id
class Day40Day15CompactAdapter(data: ItemCallbackWithData<Day30>) : CommonAdapter<Day30>(data, 24) {
    override fun getLayoutId(viewType: Int) = R.layout.fragment_home_day15_item_2
}
