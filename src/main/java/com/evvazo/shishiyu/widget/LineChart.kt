/*
 * Draws a two-series line chart of daily minimum and maximum temperatures, with arrowed axes, one
 * dashed vertical guide per day and date labels, and shows a tooltip for the day under the finger.
 * Setting data triggers a redraw. A touch picks the nearest day and sets index, whose setter
 * rebuilds the tooltip text and path in local coordinates; onDraw then shifts that path so its
 * arrow meets the chosen day's guide line. A single Paint serves axes, guides, date labels, series
 * and tooltip, so each drawing step sets its color, style and path effect before use.
 */
package com.evvazo.shishiyu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.withTranslation
import util.DimenUtil
import kotlin.math.abs
import kotlin.math.roundToInt
import app.weather.forecast.Day30

class LineChart(ctx: Context, attrs: AttributeSet?): View(ctx, attrs) {
    var data = listOf<Day30>()
        set(value) {
            field = value
            // postInvalidate lets the list be assigned from any thread.
            postInvalidate()
        }

    private var index: Int? = null
        set(value) {
            field = value
            if (value != null) {
                data.getOrNull(value)?.let {
                    // %tF formats the date as year-month-day; if the index falls outside data, the
                    // previous tooltip text is kept.
                    String.format("%tF 气温${it.tempMinText}°C-${it.tempMaxText}°C", it.date)
                }?.let {
                    tooltipText = it to labelPaint.measureText(it)
                }

                tooltipPath.reset()
                // Days in the left half get an arrow tip at x 0 pointing left, with the box
                // extending right; the others mirror this against the view's right edge. The arrow
                // tip sits at 0.8 label heights, the vertical middle of a box that is 1.6 label
                // heights tall and two arrow sizes wider than the text.
                if (value < data.size / 2F) {
                    tooltipPath.moveTo(0F, labelHeight * 0.8F)
                    tooltipPath.rLineTo(arrowSize * 0.5F, arrowSize * -0.5F)
                    tooltipPath.rLineTo(0F, arrowSize)
                    tooltipPath.close()
                    tooltipPath.addRoundRect(
                        arrowSize * 0.5F, 0F, tooltipText.second + 2F * arrowSize + 0.5F * arrowSize,
                        labelHeight * 1.6F, arrowSize, arrowSize, Path.Direction.CCW
                    )
                } else {
                    tooltipPath.moveTo(width.toFloat(), labelHeight * 0.8F)
                    tooltipPath.rLineTo(arrowSize * -0.5F, arrowSize * -0.5F)
                    tooltipPath.rLineTo(0F, arrowSize)
                    tooltipPath.close()
                    tooltipPath.addRoundRect(
                        width - tooltipText.second - 2F * arrowSize - arrowSize * 0.5F, 0F,
                        width.toFloat() - 0.5F * arrowSize, labelHeight * 1.6F,
                        arrowSize, arrowSize, Path.Direction.CCW
                    )
                }
            }

            invalidate()
        }

    private val linePaint = Paint().apply {
        strokeWidth = DimenUtil.dp2px(context, 1)
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        textSize = DimenUtil.sp2px(context, 10)
        textAlign = Paint.Align.CENTER
    }

    private val labelPaint = Paint().apply {
        color = 0xffffffff.toInt()
        textSize = DimenUtil.sp2px(context, 14)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Full line height of the 14sp label font, used to size and place the tooltip.
     */
    private val labelHeight = labelPaint.fontMetrics.let { it.descent - it.ascent }
    private var tooltipText = "" to 0F
    private val arrowSize = DimenUtil.dp2px(context, 6)

    private val tooltipGap = DimenUtil.dp2px(context, 3)

    private val dashPathEffect by lazy {
        DimenUtil.dp2px(context, 2).let { DashPathEffect(floatArrayOf(it, it), 0F) }
    }

    /**
     * Horizontal step between days; it divides by data.size, so onDraw and onTouchEvent use it
     * only when there are at least two days.
     */
    private val itemW
        get() = (width - paddingStart - paddingEnd).toFloat() / data.size

    private val tickLength = DimenUtil.dp2px(context, 3)
    private val tooltipPath = Path()
    private var touchDownPoint = PointF()

    override fun onDraw(canvas: Canvas) {
        // A line needs at least two points; this check also keeps itemW finite.
        if (data.size < 2) {
            return
        }

        linePaint.pathEffect = null
        linePaint.color = 0xffcccccc.toInt()
        linePaint.style = Paint.Style.STROKE
        // Draws the Y axis with a two-stroke arrowhead at its top, then the X axis with an
        // arrowhead at its right end.
        canvas.drawLine(
            paddingStart.toFloat(), paddingTop.toFloat(), paddingStart.toFloat(), height - paddingBottom.toFloat(),
            linePaint
        )
        canvas.drawLine(
            paddingStart.toFloat(), paddingTop.toFloat(), paddingStart - tickLength, paddingTop + tickLength,
            linePaint
        )
        canvas.drawLine(
            paddingStart.toFloat(), paddingTop.toFloat(), paddingStart + tickLength, paddingTop + tickLength,
            linePaint
        )
        canvas.drawLine(
            paddingStart.toFloat(), height - paddingBottom.toFloat(), width - paddingEnd.toFloat(),
            height - paddingBottom.toFloat(), linePaint
        )
        canvas.drawLine(
            width.toFloat() - paddingEnd, height - paddingBottom.toFloat(),
            width.toFloat() - paddingEnd - tickLength, height - paddingBottom - tickLength, linePaint
        )
        canvas.drawLine(
            width.toFloat() - paddingEnd, height - paddingBottom.toFloat(),
            width.toFloat() - paddingEnd - tickLength, height - paddingBottom + tickLength, linePaint
        )

        linePaint.pathEffect = dashPathEffect
        // One dashed guide per day at paddingStart + i * itemW; the selected day's guide gets a
        // distinct color.
        itemW.let { w ->
            data.indices.forEach { i ->
                canvas.drawLine(
                    paddingStart + w * i, paddingTop.toFloat(),
                    paddingStart + w * i, height - paddingBottom.toFloat(),
                    linePaint.also { it.color = if (index == i) 0xff6997ff.toInt() else 0xffcccccc.toInt() }
                )
            }
        }

        linePaint.pathEffect = null
        linePaint.color = 0xffcccccc.toInt()
        // FILL is needed for the centered date text and for the tooltip path later in this method.
        linePaint.style = Paint.Style.FILL
        // Labels the first, last and middle day; for 30 days these are indices 0, 29 and 15. The
        // baseline sits inside the bottom padding.
        listOf(0, data.lastIndex, data.size / 2)
            .forEach { index ->
                itemW.let { w ->
                    canvas.drawText(
                        data[index].shortDate, paddingStart + w * index,
                        height - paddingBottom * 0.45F, linePaint
                    )
                }
            }

        // Unparsable temperatures count as 100 for the minimum and -100 for the maximum
        val min = data.minOf { it.tempMinText.toIntOrNull() ?: 100 }
        val max = data.maxOf { it.tempMaxText.toIntOrNull() ?: -100 }
        // Each series falls back to the shared extreme for an unparsable day, which pins that
        // entry to the chart's bottom or top edge. windowed(2) then draws one segment per pair of
        // consecutive days, and series 1, the maxima, gets its own color.
        listOf(data.map { it.tempMinText.toIntOrNull() ?: min }, data.map { it.tempMaxText.toIntOrNull() ?: max })
            .forEachIndexed { i, v ->
                v.withIndex().windowed(2).forEach {
                    canvas.drawLine(
                        (it.first().index).indexToX(itemW, this),
                        it.first().value.valueToY(max, min, this),
                        (it.last().index).indexToX(itemW, this),
                        it.last().value.valueToY(max, min, this),
                        linePaint.also { it.color = if (i == 1) 0xffffca40.toInt() else 0xff6997ff.toInt() }
                    )
                }
            }

        index?.let { index ->
            val tooltipL = if (index < data.size / 2F) (index * itemW + paddingStart)
            else (index - data.size) * itemW - paddingEnd

            canvas.withTranslation(tooltipL, 0F) {
                canvas.drawPath(tooltipPath, linePaint.also { it.color = 0xff6997ff.toInt() })
                // Centers the text in the rounded box, 1.5 arrow sizes plus half the text width in
                // from the arrow side.
                canvas.drawText(
                    tooltipText.first,
                    if (index < data.size / 2F) arrowSize * 1.5F + tooltipText.second / 2F
                    else canvas.width - arrowSize * 1.5F - tooltipText.second / 2F,
                    labelHeight * 1.1F, labelPaint
                )
            }
        }
    }

    /**
     * Consumes every event. Each event, including the release, snaps index to the nearest day:
     * paddingStart 16, itemW 10 and x 49 give 3.3, which rounds to 3. Nothing in this class sets
     * index back to null, so the tooltip stays after the finger lifts.
     */
    override fun onTouchEvent(event: MotionEvent) = true.also {
        if (data.size > 1) {
            ((event.x - paddingStart) / itemW).roundToInt()
                .coerceIn(data.indices).let { index = it }

            // Once the finger moves horizontally past the touch slop from where it went down, the
            // parent is told not to intercept, so a scrolling container does not take the drag.
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownPoint.set(event.x, event.y)
            } else if (event.action == MotionEvent.ACTION_MOVE && abs(event.x - touchDownPoint.x) >
                ViewConfiguration.get(context).scaledTouchSlop
            ) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    /**
     * For example, with height 300, paddingTop 20 and paddingBottom 40, valueToY gets a span of
     * (300 - 20 - 80) * 0.6 = 120 and an offset of 20 + 60 = 80, so max lands at y 80 and min at y
     * 200.
     */
    companion object {
        private fun Int.indexToX(itemW: Float, lineChart: LineChart) =
            this * itemW + lineChart.paddingStart

        // Places max near the top and min near the bottom of the plot area
        private fun Int.valueToY(max: Int, min: Int, lineChart: LineChart) =
            (max.toFloat() - this) / (max - min) * (lineChart.height - lineChart.paddingTop -
                lineChart.paddingBottom * 2) * 0.6F + lineChart.paddingTop + lineChart.height * 0.2F
    }
}
