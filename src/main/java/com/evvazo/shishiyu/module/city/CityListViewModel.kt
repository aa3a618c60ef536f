/*
 * Keeps a LiveData list of region/forecast pairs in step with RegionStore.regions, and fetches a
 * forecast the first time a region appears. Each store emission rebuilds the list in store order.
 * It reuses an existing pair by code so loaded forecasts survive, and regions gone from the store
 * drop out. Edit mode decides whether a tapped region is removed or added.
 */
package com.evvazo.shishiyu.module.city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.base.MYBaseViewModel
import com.evvazo.shishiyu.module.weather.RegionStore
import app.weather.forecast.Hour24
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CityListViewModel(app: Application, internal val api: WeatherApi) : MYBaseViewModel(app) {

    val regions = MutableLiveData<List<Pair<Region, Hour24?>>>(emptyList())
    val editMode = MutableLiveData(false)

    init {
        RegionStore.regions.onEach { list ->
            val newPairs = list.map { region ->
                val old = regions.value?.find { it.first.code == region.code }
                // A new region starts with a null forecast and triggers a fetch. Its code must be
                // non-null, or the !! throws.
                old ?: (region to null).also {
                    refreshRegion(region.code!!)
                }
            }
            regions.value = newPairs
        }.launchIn(viewModelScope)
    }

    internal suspend fun refreshRegion(code: String) {
        viewModelScope.launch {
            runCatching {
                api.getHourlyForecast(code).firstOrNull()?.let { hour ->
                    regions.value = regions.value.orEmpty().map {
                        if (it.first.code == code) it.copy(second = hour) else it
                    }
                }
            }
        }
    }

    fun toggleEditMode() {
        editMode.value = !editMode.value!!
    }

    /**
     * 点击 region 项（编辑模式下移除该 region，否则添加该 region）
     * 返回 true 表示应关闭页面
     */
    fun toggleRegion(region: Region): Boolean {
        if (editMode.value!!) RegionStore.removeRegion(region) else RegionStore.addRegion(region)
        // Returns true only when a region was added, which tells the activity to close.
        return !editMode.value!!
    }
}
