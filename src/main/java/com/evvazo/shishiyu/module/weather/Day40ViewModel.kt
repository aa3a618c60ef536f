/*
 * Loads the thirty-day forecast for the first stored region and publishes it through LiveData in
 * three forms: a list labelled with the region name, a weekday-aligned calendar grid, and a second
 * copy from its own request with the first day marked selected. Errors are printed and leave
 * earlier values unchanged.
 */
package com.evvazo.shishiyu.module.weather

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.base.MYBaseViewModel

import app.weather.forecast.Day30

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class Day40ViewModel(app: Application, private val api: WeatherApi) : MYBaseViewModel(app) {

    val weekForecasts = MutableLiveData<List<Day30?>>(emptyList())
    val dailyForecasts = MutableLiveData<List<Day30>>(emptyList())
    val selectedDay = MutableLiveData<Pair<Int, List<Day30>>>(Pair(0, emptyList()))

    /**
     * Seven short Chinese weekday names starting on Sunday, so a day's grid column equals its
     * DAY_OF_WEEK minus one.
     */
    val weekDayNames: List<String> = buildList {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        repeat(7) {
            add(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA) ?: "")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    init {
        loadRegionForecast()
    }

    fun loadRegionForecast() {
        viewModelScope.launch {
            runCatching {
                // A null region list throws here and is caught and printed; that case, an empty
                // list and a region without a code all end the load with nothing published.
                val region = RegionStore.getRegions().value!!.firstOrNull()
                val id = region?.code ?: return@launch
                loadDays(id)
                val forecast = api.getThirtyDayForecast(id)
                dailyForecasts.value = forecast.map { it.copy(remark = region.name) }
                // The dailyForecasts copies already exist, so the today label reaches only the
                // original items that weekForecasts shows. %tF compares the values by calendar
                // date.
                forecast.find { "%tF".format(it.date) == "%tF".format(System.currentTimeMillis()) }?.remark =
                    "今天"
                forecast.firstOrNull()?.apply {
                    // Pad the start of the grid so the first day lands on its weekday column
                    weekForecasts.value = buildList {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // For example, a first date on a Wednesday has DAY_OF_WEEK 4, so three
                        // null cells come before it.
                        for (blank in 1 until calendar[Calendar.DAY_OF_WEEK]) {
                            add(null)
                        }
                        addAll(forecast)
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    private fun loadDays(regionId: String) {
        viewModelScope.launch {
            runCatching {
                val result = api.getThirtyDayForecast(regionId)
                result.firstOrNull()?.selected = true
                selectedDay.value = selectedDay.value!!.copy(second = result)
            }.exceptionOrNull()?.printStackTrace()
        }
    }

}
