/*
 * Holds the weather screen's state as LiveData and fills it from WeatherApi by region code. On
 * creation it collects RegionStore's region flow and, on each emission, reloads hourly, daily, air
 * quality, index and life data for the first region's code. Each loader runs in its own
 * viewModelScope coroutine, so the requests finish in any order, and a failure only prints its
 * stack trace, leaving that LiveData at its previous value. Location lookup, region picking and
 * tab toggling update the remaining fields; a chosen leaf region is passed to
 * RegionStore.addRegion.
 */
package com.evvazo.shishiyu.module.weather

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.module.base.MYBaseViewModel
import app.location.CityLocator
import app.weather.forecast.Air
import app.weather.forecast.Day30
import app.weather.forecast.Hour24
import app.weather.forecast.IndexInfo
import app.weather.forecast.Live
import sdk.LocationSdk
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WeatherViewModel(
    application: Application, val api: WeatherApi
) : MYBaseViewModel(application) {

    // 日期
    val dateText = MutableLiveData(String.format("%tF", System.currentTimeMillis()))

    // 天气列表
    val weatherList = MutableLiveData<List<Hour24>>(emptyList())

    // 选项卡状态与逐日天气列表：Pair<Int, List<Day30>>
    val selectedTab = MutableLiveData(Pair(0, listOf<Day30>()))
    // 空气质量
    val airQuality = MutableLiveData(Air())

    // 选中的天气信息
    val firstDay = MutableLiveData(Day30())
    val secondDay = MutableLiveData(Day30())

    // 当前区域
    val currentRegion = MutableLiveData<Region?>(null)

    val todayWeather = MutableLiveData(Hour24())
    val tomorrowWeather = MutableLiveData(Hour24())

    val weatherDetail = MutableLiveData(IndexInfo())

    val forecastList = MutableLiveData<List<Live>>(emptyList())

    // 地区选择列表
    val regionLists = MutableLiveData<Pair<List<Region>, List<Region>>>(
        Pair(emptyList(), emptyList())
    )

    // 温馨提示
    val tipText = MutableLiveData("授予必要权限")

    /**
     * Runs action only when the GPS provider is on. Otherwise it sets the tip, opens system
     * settings and drops action, so the caller must trigger it again.
     */
    fun checkLocationThen(context: Context, action: () -> Unit) {
        if (!isGpsEnabled(context)) {
            tipText.value = "请打开定位开关"
            openLocationSettings(context)
        } else {
            action()
        }
    }
    fun loadAirQuality(code: String) {
        viewModelScope.launch {
            try {
                airQuality.value = api.getAirQuality(code)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
    fun loadWeatherDetail(code: String) {
        viewModelScope.launch {
            try {
                weatherDetail.value = api.getWeatherIndices(code)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Checks only GPS_PROVIDER, so network-only location counts as disabled.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    init {
        // 区域列表变化时刷新数据
        RegionStore.getRegions()
            .onEach {
                // An empty region list falls back to the fixed code "110000".
                loadAllData(it.firstOrNull()?.code ?: "110000")
            }
            .launchIn(viewModelScope)
    }


    /**
     * Starts five independent coroutines with no ordering between them or their results.
     */
    fun loadAllData(code: String) {
        loadWeatherList(code)
        loadDayList(code)
        loadAirQuality(code)
        loadWeatherDetail(code)
        loadForecastList(code)
    }

    // 加载逐日天气
    fun loadDayList(code: String) {
        viewModelScope.launch {
            try {
                val list = api.getFifteenDayForecast(code)
                list.firstOrNull()?.also {
                    // Marks the first day as the selected item before it is published.
                    it.selected = true
                    firstDay.value = it
                }

                // With fewer than two days, list[1] throws, and the catch skips both secondDay and
                // selectedTab. firstDay may already have been set by then.
                secondDay.value = list[1]
                // The !! relies on selectedTab starting non-null. copy keeps the current tab index
                // and swaps only the day list.
                selectedTab.value = selectedTab.value!!.copy(second = list)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // 加载逐小时天气
    fun loadWeatherList(code: String) {
        viewModelScope.launch {
            try {
                val list = api.getHourlyForecast(code)

                list.firstOrNull()?.also {
                    it.selected = true
                    todayWeather.value = it
                }

                // As with days, fewer than two hours makes list[1] throw, and weatherList is then
                // left unchanged.
                tomorrowWeather.value = list[1]
                weatherList.value = list
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun loadForecastList(code: String) {
        viewModelScope.launch {
            try {
                forecastList.value = api.getLifeIndices(code)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    // 定位当前城市
    fun locateCurrentRegion(action: () -> Unit) {
        viewModelScope.launch {
            try {
                val app = getApplication<Application>()

                LocationSdk.setup(app, true, true)
                LocationSdk.configure(app, true)

                CityLocator.start(app)

                // action runs only after currentRegion is set. Any exception from setup or
                // location skips both steps.
                val loc: AMapLocation = CityLocator.requestLocation()

                // Builds the region from the location's adCode and district, flagged isLocal.
                currentRegion.value = Region(loc.adCode, loc.district, isLocal = true)

                action()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // 选择地区，无下级时保存
    fun selectRegion(region: Region): Boolean {
        // true means a leaf region was handed to saveRegion and the picker can close. false means
        // its children now fill the second list.
        val list = region.list
        if (list.isNullOrEmpty()) {
            saveRegion(region)
            return true // 可以结束
        } else {
            regionLists.value = regionLists.value?.copy(second = list)
            return false
        }
    }

    /**
     * From 0 it goes to 1. From any other value, including 2, it goes to 0.
     */
    fun toggleFirstTab() {
        selectedTab.value = selectedTab.value?.copy(
            first = if (selectedTab.value?.first == 0) 1 else 0
        )
    }

    /**
     * From 2 it goes to 1. From 0 or 1 it goes to 2.
     */
    fun toggleSecondTab() {
        selectedTab.value = selectedTab.value?.copy(
            first = if (selectedTab.value?.first == 2) 1 else 2
        )
    }

    // 保存地区
    fun saveRegion(region: Region) {
        // A region with a null code is silently skipped, yet selectRegion still returns true for
        // it.
        if (region.code != null) {
            RegionStore.addRegion(region)
        }
    }


    /**
     * Recomputes the same formatted date as the initial value, for example after midnight passes.
     */
    fun refreshDate() {
        dateText.value = String.format("%tF", System.currentTimeMillis())
    }

    /**
     * Starts the activity from the given context. That context must be able to launch activities.
     */
    fun openLocationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }
}
