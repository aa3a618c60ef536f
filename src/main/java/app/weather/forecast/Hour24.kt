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
    fun getTempValue(): Int = getWeatherIcons(icon.toIntOrNull()).let { if (selected) it.first else it.third }
    fun getTempLabel(): String = "$temp°C"
    fun getFirstValue(): Int = getWeatherIcons(icon.toIntOrNull()).first
    fun getSecondValue(): Int = getWeatherIcons(icon.toIntOrNull()).second

    // ===== 计算属性 =====

    val timeText: String
        get() = String.format("%tR", fxTime)
}
