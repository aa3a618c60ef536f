package app.weather.forecast

import com.evvazo.shishiyu.R

/**
 * 天气指数实体类
 */
data class IndexInfo(
    val feelsLike: String = "",
    val humidity: String = "",
    val windDirection: String = "",
    val windLevel: String = "",
    val uvIndex: String = "",
) {
    // ===== 计算属性 =====

    /** 各项指数：名称、数值、图标 */
    val lifeIndexList: List<Triple<String, String, Int>>
        get() = listOf(
            Triple("体感温度", "$feelsLike℃", R.drawable.ic_home_index_feels),
            Triple("湿度", humidity, R.drawable.ic_home_index_humidity),
            Triple("风向", "$windDirection${windLevel}级", R.drawable.ic_home_index_wind),
            Triple("紫外线", uvIndex, R.drawable.ic_home_index_uv),
        )
}
