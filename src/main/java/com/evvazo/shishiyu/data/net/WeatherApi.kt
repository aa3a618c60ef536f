/*
 * Declares weather queries keyed by an administrative region code, adCode, each returning a parsed
 * model with no BaseBean wrapper. The paths have no leading slash, so Retrofit appends them to the
 * base URL's path instead of the host root.
 */
package com.evvazo.shishiyu.data.net

import app.weather.forecast.Air
import app.weather.forecast.Day30
import app.weather.forecast.Hour24
import app.weather.forecast.IndexInfo
import app.weather.forecast.Live
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {

    /**
     * 根据行政区划代码 获取30日预报
     */
    @GET("app-centre/app/weather/day/thirty")
    suspend fun getThirtyDayForecast(@Query("adCode") adCode: String): List<Day30>

    /**
     * 根据行政区划代码 获取实时空气质量
     */
    @GET("app-centre/app/weather/air")
    suspend fun getAirQuality(@Query("adCode") adCode: String): Air

    /**
     * Life indices come back as a list of Live items, while getWeatherIndices returns a single
     * IndexInfo.
     */
    @GET("app-centre/app/weather/indices/life")
    suspend fun getLifeIndices(@Query("adCode") adCode: String): List<Live>

    /**
     * Reuses the Day30 model, so the fifteen-day and thirty-day forecasts parse into the same
     * type.
     */
    @GET("app-centre/app/weather/day/fifteen")
    suspend fun getFifteenDayForecast(@Query("adCode") adCode: String): List<Day30>

    @GET("app-centre/app/weather/hour")
    suspend fun getHourlyForecast(@Query("adCode") adCode: String): List<Hour24>

    @GET("app-centre/app/weather/indices/weather")
    suspend fun getWeatherIndices(@Query("adCode") adCode: String): IndexInfo
}
