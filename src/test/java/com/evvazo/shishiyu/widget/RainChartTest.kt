package com.evvazo.shishiyu.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.weather.forecast.Day30
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RainChartTest {

    private fun touch(view: View, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
    }

    @Test
    fun touchSelectsTheNearestDay() {
        val chart = RainChart(RuntimeEnvironment.getApplication(), null)
        chart.layout(0, 0, 400, 200)
        touch(chart, 150f)
        assertNull(chart.selectedIndex) // a single day or none: nothing to pick
        chart.data = List(4) { Day30(textDay = "晴$it") }
        touch(chart, 210f)
        assertEquals(2, chart.selectedIndex)
        touch(chart, 5000f)
        assertEquals(3, chart.selectedIndex)
    }
}
