/*
 * Holds one hour of the 24-hour forecast, deriving icon values from the icon code through
 * getWeatherIcons and formatting fxTime with %tR as a 24-hour HH:mm label.
 */
package app.weather.forecast

import com.evvazo.shishiyu.module.weather.getWeatherIcons
import java.util.Date

/**
 * 24小时预报实体类
 */
data class Hour24(
    val fxTime: Date = Date(),
    val icon: String = "",
    val temp: String = "",
    val text: String = "",
    var selected: Boolean = false,
) {
    /**
     * A selected hour takes the first element of the icon triple, and any other hour takes the
     * third.
     */
    fun getTempValue(): Int = icon.toIntOrNull().getWeatherIcons().let { if (selected) it.first else it.third }
    /**
     * The unit is appended to the raw text, so "25" gives "25°C".
     */
    fun getTempLabel(): String = "$temp°C"
    fun getFirstValue(): Int = icon.toIntOrNull().getWeatherIcons().first
    fun getSecondValue(): Int = icon.toIntOrNull().getWeatherIcons().second

    // ===== 计算属性 =====

    val timeText: String
        get() = String.format("%tR", fxTime)
}
