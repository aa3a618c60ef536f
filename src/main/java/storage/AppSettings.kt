package storage

import android.content.Context

/**
 * 应用设置，存于 SharedPreferences
 */
object AppSettings {

    private const val PREFS = "app_settings"

    /** 资讯页天气面板的开关，默认打开 */
    object WeatherSwitch {
        private const val KEY = "weather_switch"

        fun isEnabled(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true)

        fun setEnabled(context: Context, enabled: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply()
        }
    }
}
