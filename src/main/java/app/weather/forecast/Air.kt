/*
 * Holds one air-quality reading as strings and derives display values; aqiProgress divides the
 * parsed AQI by 500, so "150" gives 0.3, while empty or non-numeric text gives 0.
 */
package app.weather.forecast

import kotlin.text.toIntOrNull

/**
 * 空气质量数据实体类
 */
data class Air(
    val aqi: String = "",
    val category: String = "",
    val level: String = "",
    val primary: String = "",
) {
    // ===== 计算属性 =====

    val aqiProgress: Float
        get() = (aqi.toIntOrNull() ?: 0).toFloat() / 500f

    val categoryText: String
        get() = "空气${category}"

    /**
     * Only the exact categories 优 and 良 get the positive advice; any other category, including an
     * empty one, gets the warning text.
     */
    val advice: String
        get() = when (category) {
            "优", "良" -> "空气很好，多拥抱自然，呼吸新鲜的空吧"
            else -> "空气质量略差，请减少出行，出行请佩戴口罩哦"
        }
}
