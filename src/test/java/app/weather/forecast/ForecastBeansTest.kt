/*
 * Pins the display helpers of the forecast beans. These cover weather art chosen by icon code and
 * selection, day labels relative to today, AQI progress and advice, and life-index icons and short
 * names.
 */
package app.weather.forecast

import com.evvazo.shishiyu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ForecastBeansTest {

    @Test
    fun hourIconFollowsCodeAndSelection() {
        val hour = Hour24(icon = "104", temp = "21")
        assertEquals(R.drawable.ic_home_weather_104_2, hour.getTempValue())
        hour.selected = true
        // Selection switches the icon from the _2 variant to the _1 variant of the same code.
        assertEquals(R.drawable.ic_home_weather_104_1, hour.getTempValue())
        assertEquals(R.drawable.bg_home_weather_104, hour.getSecondValue())
        assertEquals("21°C", hour.getTempLabel())
        // an unknown or unparsable code falls back to the default art
        assertEquals(R.drawable.ic_home_weather_999, Hour24(icon = "x").getFirstValue())
    }

    @Test
    fun dayLabelsAndIcons() {
        val today = Day30(fxDate = Date(), iconDay = "305", tempMin = "3", tempMax = "9", textDay = "小雨")
        assertEquals("今天", today.dayLabel)
        assertEquals(R.drawable.ic_home_weather_305_1, today.getFirstValue())
        assertEquals("3", today.tempMinText)
        assertTrue(today.isPoorAir)
        // 86 400 000 ms is one day, so this date is labelled tomorrow.
        val tomorrow = Day30(fxDate = Date(System.currentTimeMillis() + 86_400_000L), iconDay = "100")
        assertEquals("明天", tomorrow.dayLabel)
        assertFalse(tomorrow.isPoorAir)
        // Without a remark, the day of month is shown, formatted by %td as two digits.
        assertEquals(String.format("%td", tomorrow.fxDate), tomorrow.getRemarkOrDay())
        assertEquals("元旦", tomorrow.copy(remark = "元旦").getRemarkOrDay())
    }

    @Test
    fun airProgressAndAdviceFollowAqi() {
        val good = Air(aqi = "50", category = "优")
        // Both points fit aqi / 500: 50 gives 0.1 and 250 gives 0.5.
        assertEquals(0.1f, good.aqiProgress, 0.0001f)
        assertEquals("空气优", good.categoryText)
        assertTrue(good.advice.startsWith("空气很好"))
        val bad = Air(aqi = "250", category = "重度污染")
        assertEquals(0.5f, bad.aqiProgress, 0.0001f)
        assertTrue(bad.advice.startsWith("空气质量略差"))
        // An empty aqi gives zero progress instead of throwing.
        assertEquals(0f, Air(aqi = "").aqiProgress, 0f)
    }

    @Test
    fun liveIndexIconFollowsName() {
        assertEquals(R.drawable.ic_home_live_chuanyi, Live(name = "穿衣指数").iconRes)
        // The short name drops the trailing 指数 from the index name.
        assertEquals("穿衣", Live(name = "穿衣指数").shortName)
        assertEquals(R.drawable.ic_home_weather_999, Live(name = "其他").iconRes)
    }
}
