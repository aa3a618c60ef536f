/*
 * Maps a lifestyle index's name to a drawable for display; only the eight exact names listed get
 * their own icon, and any other name, including an empty one, falls back to ic_home_weather_999.
 */
package app.weather.forecast

import com.evvazo.shishiyu.R

/**
 * 生活指数实体类
 */
data class Live(
    val category: String = "",
    val name: String = "",
) {
    // ===== 计算属性 =====

    val iconRes: Int
        get() = when (name) {
            "感冒指数" -> R.drawable.ic_home_live_ganmao
            "旅游指数" -> R.drawable.ic_home_live_lvyou
            "穿衣指数" -> R.drawable.ic_home_live_chuanyi
            "观星指数" -> R.drawable.ic_home_live_guanxing
            "运动指数" -> R.drawable.ic_home_live_yundong
            "过敏指数" -> R.drawable.ic_home_live_guomin
            "防晒指数" -> R.drawable.ic_home_live_fangshai
            "钓鱼指数" -> R.drawable.ic_home_live_diaoyu
            else -> R.drawable.ic_home_weather_999
        }

    /**
     * A trailing 指数 is removed only when present, so 感冒指数 becomes 感冒 and other names stay as they
     * are.
     */
    val shortName: String
        get() = name.removeSuffix("指数")
}
