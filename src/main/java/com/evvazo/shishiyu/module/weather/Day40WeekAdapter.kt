/*
 * Binds String items, viewModel.weekDayNames, to fragment_day40_week_item, and Day40Fragment
 * submits them once during setup.
 */
package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R

// 24: 数据绑定变量 id
class Day40WeekAdapter(data: ItemCallbackWithData<String>) : CommonAdapter<String>(data, 24) {
    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_day40_week_item
}
