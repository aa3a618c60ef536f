/*
 * Adapter for string-string-int triples that only supplies the tips row layout, the same layout
 * WeatherIndexAdapter uses.
 */
package com.evvazo.shishiyu.module.weather

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.evvazo.shishiyu.R

class LifeIndexAdapter(data: ItemCallbackWithData<Triple<String, String, Int>>) : CommonAdapter<Triple<String, String, Int>>(data, 24) {
    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_home_tips_item
}
