/*
 * Checks the chart widgets by sending them synthetic touches and replaying their drawing onto a
 * recording Canvas. touch() sends one ACTION_DOWN at a chosen x, after which a test reads
 * selectedIndex or calls draw() with a Recorder. Recorder logs the dx of every translate and every
 * string passed to drawText, so the bubble position and decoration labels can be checked as
 * numbers rather than pixels. RainChart and LineChart run through the same bubble check.
 */
package com.evvazo.shishiyu.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.weather.forecast.Day30
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RainChartTest {

    /**
     * Only a down event is sent, at a fixed y of 10 and with downTime equal to eventTime, and no
     * ACTION_UP follows, so the tests expect the charts to select on the down event alone.
     */
    private fun touch(view: View, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
    }

    @Test
    fun touchSelectsTheNearestDay() {
        val chart = RainChart(RuntimeEnvironment.getApplication(), null)
        // The chart is 400 px wide with no padding and has no data yet, so a touch at 150 must
        // leave selectedIndex null.
        chart.layout(0, 0, 400, 200)
        touch(chart, 150f)
        assertNull(chart.selectedIndex) // a single day or none: nothing to pick
        // Four days span the 400 px: a touch at 210 is expected to pick index 2, and one at 5000,
        // far past the right edge, must clamp to the last index 3 rather than run out of range.
        chart.data = List(4) { Day30(textDay = "晴$it") }
        touch(chart, 210f)
        assertEquals(2, chart.selectedIndex)
        touch(chart, 5000f)
        assertEquals(3, chart.selectedIndex)
    }

    /** 记下每次平移的 x 与画出的文字 */
    private class Recorder : Canvas() {
        val shifts = ArrayList<Float>()
        val texts = ArrayList<String>()
        override fun translate(dx: Float, dy: Float) {
            shifts += dx
            super.translate(dx, dy)
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
            super.drawText(text, x, y, paint)
        }
    }

    @Test
    fun bubbleArrowPointsAtTheSelectedDayInEitherHalf() {
        val app = RuntimeEnvironment.getApplication()
        // Padding of 20 left and 30 right in a 650 px view leaves 600 px for six days, and the
        // test touches each day at x = 20 + day * 100, so day 1 is at 120 and day 4 at 420.
        val days = List(6) { Day30(textDay = "晴$it", tempMin = "1$it", tempMax = "2$it") }
        for (chart in listOf(RainChart(app, null).apply { data = days }, LineChart(app, null).apply { data = days })) {
            chart.setPadding(20, 0, 30, 0)
            chart.layout(0, 0, 650, 200)
            // Day 1 is below 3 and day 4 is not, so the bubble is drawn once in each half.
            for (day in listOf(1, 4)) {
                touch(chart, 20f + day * 100)
                // A fresh Recorder for each draw keeps shifts.last() to the last translate of this
                // draw only.
                val canvas = Recorder()
                chart.draw(canvas)
                // 左半边气泡的箭头在路径的 x = 0，右半边在 x = width
                val arrow = canvas.shifts.last() + if (day < 3) 0 else 650
                // The message names the chart class and the day, so a failure shows which of the
                // two charts broke; the tolerance is 0.01 px.
                assertEquals("${chart.javaClass.simpleName} day $day", 20f + day * 100, arrow, 0.01f)
            }
        }
    }

    @Test
    fun lineChartDecorationDrawsASingleDay() {
        val app = RuntimeEnvironment.getApplication()
        // The list has a horizontal layout manager but no adapter, no children and no layout pass.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app, RecyclerView.HORIZONTAL, false) }
        // With one Point(12, 20), the decoration is expected to draw x and then y as the labels
        // "12°C" and "20°C", in that order, even though the list is empty.
        val decoration = LineChartDecoration(list).apply { points = listOf(Point(12, 20)) }
        val canvas = Recorder()
        decoration.onDrawOver(canvas, list, RecyclerView.State())
        assertEquals(listOf("12°C", "20°C"), canvas.texts)
    }
}
