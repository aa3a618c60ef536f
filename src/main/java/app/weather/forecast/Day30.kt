/*
 * Holds one day of the long-range forecast and turns its raw strings and date into display values:
 * icon resources through getWeatherIcons, formatted dates and a relative day label. The
 * temperature texts pass through unchanged, while selected and remark are mutable so a list can
 * mark the chosen day or override its label.
 */
package app.weather.forecast

import com.evvazo.shishiyu.module.weather.getWeatherIcons
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 30天预报实体类
 */
data class Day30(
    val fxDate: Date = Date(),
    val iconDay: String = "",
    val iconNight: String = "",
    val precip: String = "",
    val tempMax: String = "",
    val tempMin: String = "",
    val textDay: String = "",
    val textNight: String = "",
    var selected: Boolean = false,
    var remark: String? = null,
) {
    fun getTextDayName(): String = textDay  // textDay
    fun getCalendar(): Calendar = Calendar.getInstance().apply { time = fxDate } // Calendar
    /**
     * A set remark wins; otherwise the two-digit day of the month is used, so 5 March gives "05".
     */
    fun getRemarkOrDay(): String = remark ?: String.format("%td", fxDate) // remark or day
    /**
     * An unparsable iconDay passes null into getWeatherIcons, and each of these three getters
     * takes one element of the triple it returns.
     */
    fun getFirstValue(): Int = iconDay.toIntOrNull().getWeatherIcons().first
    fun getSecondValue(): Int = iconDay.toIntOrNull().getWeatherIcons().second
    fun getThirdValue(): Int = iconDay.toIntOrNull().getWeatherIcons().third

    // ===== 计算属性 =====

    val date: Date
        get() = fxDate

    val tempMinText: String
        get() = tempMin

    val tempMaxText: String
        get() = tempMax

    /**
     * Month and day, each two digits, so 5 March gives "03/05".
     */
    val shortDate: String
        get() = String.format("%1\$tm/%1\$td", fxDate)

    val dayLabel: String
        get() {
            // Comparing the %tF strings (yyyy-MM-dd in the default time zone) matches dates by
            // calendar day and ignores the time of day.
            val today = String.format("%tF", System.currentTimeMillis())
            val day = String.format("%tF", fxDate)
            return when {
                today == day -> "今天"
                // Tomorrow is found by adding 24 hours to the current time before formatting; any
                // later date falls through to the short Chinese weekday name.
                String.format("%tF", System.currentTimeMillis() + 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds) ==
                        String.format("%tF", fxDate) -> "明天"
                else -> getCalendar().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA)
            }
        }

    /**
     * An empty or non-numeric iconDay parses to null, which is never in the range, so the result
     * is false.
     */
    val isPoorAir: Boolean
        get() = iconDay.toIntOrNull() in 300..499
}
