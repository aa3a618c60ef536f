/*
 * Draws a horizontal timeline of Day30 entries as a custom View: arrowed axes, a dashed grid line
 * per day, dates under the first, middle and last day, and dots on the centre line for days
 * flagged isPoorAir. Touching picks the nearest day and assigns selectedIndex. Its private setter
 * formats the label and rebuilds bubblePath at the view's left or right edge. onDraw then
 * translates that path onto the chosen day's grid line. Drawing and touch handling both require at
 * least two days.
 */
package com.evvazo.shishiyu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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
import app.weather.forecast.Day30
import kotlin.math.abs
import kotlin.math.roundToInt

class RainChart(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    private val gridPaint = Paint().apply {
        strokeWidth = DimenUtil.dp2px(context, 1)
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        textSize = DimenUtil.sp2px(context, 10)
        textAlign = Paint.Align.CENTER
    }
    private val labelPaint = Paint().apply {
        color = Color.WHITE
        textSize = DimenUtil.sp2px(context, 14)
        textAlign = Paint.Align.CENTER
    }
    /**
     * Height of one line of label text; the bubble is 1.6 of this tall, with its pointer at 0.8,
     * the middle.
     */
    private val textHeight = labelPaint.fontMetrics.run { descent - ascent }
    /**
     * Label text paired with its measured width, which sizes the bubble box and centres the text
     * in it.
     */
    private var selectedLabel = "" to 0f
    private val bubbleRadius = DimenUtil.dp2px(ctx, 6)
    private val dotRadius = DimenUtil.dp2px(context, 3)
    /**
     * Created on first use in onDraw, not in the constructor.
     */
    private val dashEffectLazy = lazy {
        val dashLength = DimenUtil.dp2px(context, 2)
        DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    }
    private val tickLength = DimenUtil.dp2px(ctx, 3)
    private val bubblePath = Path()

    // 只允许使用提供的方法修改
    var selectedIndex: Int? = null
        /**
         * Rebuilds the bubble outline at the top edge of the view for the new index; onDraw later
         * translates it onto that day's grid line.
         */
        private set(value) {
            field = value
            if (value != null) {
                val index = value
                // The label is an ISO date (%tF) followed by the day name; for an index outside
                // data the previous label is kept.
                data.getOrNull(index)?.let {
                    val label = "%tF ${it.getTextDayName()}".format(it.date)
                    selectedLabel = label to labelPaint.measureText(label)
                }
                bubblePath.reset()
                // Days in the left half get a pointer at x = 0 aiming left with the box extending
                // right; right-half days mirror this from the view's right edge, so the box stays
                // inside the view.
                if (index < data.size / 2f) {
                    var x = 0f
                    bubblePath.moveTo(x, textHeight * 0.8f)
                    bubblePath.rLineTo(bubbleRadius * 0.5f, -0.5f * bubbleRadius)
                    bubblePath.rLineTo(0f, bubbleRadius)
                    bubblePath.close()

                    x = bubbleRadius * 0.5f
                    // The box holds the text plus one radius of padding on each side after the
                    // half-radius pointer, e.g. a 100 px label with radius 6 gives a box from 3 to
                    // 115.
                    val right = selectedLabel.second + 2f * bubbleRadius + 0.5f * bubbleRadius
                    bubblePath.addRoundRect(
                        x, 0f, right, textHeight * 1.6f, bubbleRadius, bubbleRadius, Path.Direction.CCW
                    )
                } else {
                    var x = width.toFloat()
                    bubblePath.moveTo(x, textHeight * 0.8f)
                    bubblePath.rLineTo(-0.5f * bubbleRadius, -0.5f * bubbleRadius)
                    bubblePath.rLineTo(0f, bubbleRadius)
                    bubblePath.close()

                    x -= selectedLabel.second
                    x = x - 2f * bubbleRadius - 0.5f * bubbleRadius
                    bubblePath.addRoundRect(
                        x, 0f, width - 0.5f * bubbleRadius, textHeight * 1.6f, bubbleRadius, bubbleRadius, Path.Direction.CCW
                    )
                }
            }
            // Also runs for null, so clearing the selection removes the bubble.
            invalidate()
        }
    var data = emptyList<Day30>()
        set(value) {
            field = value
            // postInvalidate lets data be assigned from a thread other than the UI thread.
            postInvalidate()
        }
    private val touchStart = PointF()
    private val dashPathEffect inline get() = dashEffectLazy.value
    /**
     * Spacing between per-day grid lines, e.g. width 1000 with no padding and 10 days gives 100,
     * and day i sits at paddingStart + i * itemWidth.
     */
    private val itemWidth inline get() = (width.toFloat() - paddingStart - paddingEnd) / data.size

    inline fun xOf(index: Int, itemWidth: Float) = itemWidth * index + paddingStart

    inline fun centerY() = (height - paddingTop - paddingBottom) / 2f + paddingTop

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn for fewer than two days; onTouchEvent uses the same limit.
        if (data.size < 2) return

        val itemWidth = itemWidth
        val left = paddingStart.toFloat()
        val top = paddingTop.toFloat()
        val right = width.toFloat() - paddingEnd
        val bottom = height.toFloat() - paddingBottom

        gridPaint.pathEffect = null
        gridPaint.color = Color.LTGRAY
        gridPaint.style = Paint.Style.STROKE
        // Vertical axis with an arrowhead at its top end, then the horizontal axis with an
        // arrowhead at its right end.
        canvas.drawLine(left, top, left, bottom, gridPaint)
        canvas.drawLine(left, top, left - tickLength, top + tickLength, gridPaint)
        canvas.drawLine(left, top, left + tickLength, top + tickLength, gridPaint)

        canvas.drawLine(left, bottom, right, bottom, gridPaint)
        canvas.drawLine(right, bottom, right - tickLength, bottom - tickLength, gridPaint)
        canvas.drawLine(right, bottom, right - tickLength, bottom + tickLength, gridPaint)

        gridPaint.pathEffect = dashPathEffect
        (0 until data.size).forEach { i ->
            var x = left + i * itemWidth
            // The selected day's grid line takes the bubble colour.
            gridPaint.color = if (selectedIndex == i) 0xFF6997FF.toInt() else Color.LTGRAY
            canvas.drawLine(x, top, x, bottom, gridPaint)
        }

        gridPaint.pathEffect = null
        gridPaint.color = Color.LTGRAY
        gridPaint.style = Paint.Style.FILL
        // Date labels only for the first, last and middle day, placed inside the bottom padding,
        // 45% of it above the bottom edge.
        listOf(0, data.lastIndex, data.size / 2).forEach { i ->
            canvas.drawText(data[i].shortDate, paddingStart + i * itemWidth, height - paddingBottom * 0.45f, gridPaint)
        }

        gridPaint.pathEffect = null
        gridPaint.color = 0xFF6997FF.toInt()
        // Days flagged isPoorAir get a dot on the vertical centre line at their grid position.
        data.forEachIndexed { i, day ->
            if (day.isPoorAir) {
                canvas.drawCircle(xOf(i, itemWidth), centerY(), dotRadius, gridPaint)
            }
        }

        // Left-half paths move right to the day's x; right-half paths, built at the right edge,
        // move left by (size - index) * itemWidth + paddingEnd, which also lands the pointer on
        // paddingStart + index * itemWidth, e.g. width 1000, no padding, 10 days, index 7 gives tx
        // = -300 and the pointer at 700.
        selectedIndex?.let { index ->
            val tx = if (index < data.size / 2f) {
                itemWidth * index + paddingStart
            } else {
                (index - data.size) * itemWidth - paddingEnd
            }
            canvas.withTranslation(tx) {
                gridPaint.color = 0xFF6997FF.toInt()
                canvas.drawPath(bubblePath, gridPaint)

                // Centre of the box, half the text width plus 1.5 radii, e.g. 50 + 9 = 59 for the
                // 100 px label, mirrored from the right edge for right-half bubbles.
                var x = selectedLabel.second / 2f + bubbleRadius * 1.5f
                if (index >= data.size / 2.0f) {
                    x = width - x
                }
                canvas.drawText(selectedLabel.first, x, textHeight * 1.1f, labelPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.size > 1) {
            // Every touch event picks the nearest grid line, e.g. x = 149 with itemWidth 100
            // rounds 1.49 to index 1; coerceIn keeps touches beyond either end on the first or
            // last day.
            selectedIndex = ((event.x - paddingStart) / itemWidth).roundToInt().coerceIn(data.indices)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStart.set(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    // Once a drag moves sideways past the touch slop, the parent is asked not to
                    // intercept, so a scrolling container does not take over the gesture.
                    if (abs(event.x - touchStart.x) > ViewConfiguration.get(context).scaledTouchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // Consumes every event, even with too little data, so this view keeps receiving the later
        // events of a gesture.
        return true
    }
}
