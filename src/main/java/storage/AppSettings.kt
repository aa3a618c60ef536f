/*
 * Preference wrapper: WeatherSwitch reads and writes one boolean under the key weather_switch
 * through the helpers readBooleanPref and writePref.
 */
package storage

import android.content.Context
import app.util.readBooleanPref
import app.util.writePref

/**
 * 应用设置，存于应用的默认偏好设置
 */
object AppSettings {

    /** 资讯页天气面板的开关，默认打开 */
    object WeatherSwitch {
        private const val KEY = "weather_switch"

        fun isEnabled(context: Context): Boolean = readBooleanPref(context, KEY, true)

        fun setEnabled(context: Context, enabled: Boolean) {
            writePref(context, KEY, enabled)
        }
    }
}
