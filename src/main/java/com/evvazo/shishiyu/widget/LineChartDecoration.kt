/*
 * Draws a two-series line chart over a RecyclerView as an item decoration, one position per entry
 * of points. The x values form one series in blue and the y values another in yellow, both on one
 * shared vertical scale. onDrawOver takes horizontal positions from the layout manager's scroll
 * range and offset, so the chart scrolls with the items, and joins neighbouring values with
 * segments. It calls drawPoint for each value to add a glowing dot, a white ring and a °C label.
 * Setting points invalidates the decorations so the chart is redrawn.
 */
package com.evvazo.shishiyu.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DimenUtil
import kotlin.collections.IndexedValue

class LineChartDecoration(
        parent: RecyclerView
) : RecyclerView.ItemDecoration() {
    private val recyclerView: RecyclerView = parent
    private val strokeWidth = DimenUtil.dp2px(recyclerView.context, 1)
    private val pointSize = DimenUtil.dp2px(recyclerView.context, 6)
    private val shadowRadius = DimenUtil.dp2px(recyclerView.context, 4)
    /**
     * Space kept clear above and below the plotted range; computeY maps values into the height
     * left between these margins and the two label bands.
     */
    private val topMargin = DimenUtil.dp2px(recyclerView.context, 150)
    private val bottomMargin = DimenUtil.dp2px(recyclerView.context, 100)
    /**
     * Declared before textPaint so its 0f initializer runs first; textPaint's initializer then
     * overwrites it with twice the text line height, the band reserved above and below the plot
     * for labels.
     */
    private var labelHeight = 0f
    private val textPaint = Paint().also { textPaint ->
        textPaint.textSize = DimenUtil.sp2px(recyclerView.context, 16)
        val fontMetrics = textPaint.fontMetrics
        labelHeight = (fontMetrics.descent - fontMetrics.ascent) * 2
        textPaint.color = 0xFF4A4A4A.toInt()
        textPaint.isAntiAlias = true;
        textPaint.textAlign = Paint.Align.CENTER;
    }
    private val linePaint = Paint().also { paint ->
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = 0xFFFFCA40.toInt()
        paint.strokeCap = Paint.Cap.ROUND;
        paint.isAntiAlias = true;
    }

    /**
     * Each assignment asks the RecyclerView to redraw its decorations, so new values show without
     * any adapter change.
     */
    var points = emptyList<Point>()
        set(value) {
            field = value
            recyclerView.invalidateItemDecorations()
        }

    /**
     * Runs after the property initializers, so recyclerView is already set when the points setter
     * uses it; seeds the chart with 15 points whose x is random in 0..10 and y in 20..30.
     */
    init {
        val list = ArrayList<Point>(10)
        (1..15).forEach {
            list.add(Point((0..10).random(), (20..30).random()))
        }
        println(list)
        points = list
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (points.isEmpty()) return

        val layoutManager = parent.layoutManager
        // Only a LinearLayoutManager supplies the scroll range and offset used below; with any
        // other layout manager nothing is drawn.
        val lineLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        if (lineLayoutManager != null) {
            val totalWidth = lineLayoutManager.computeHorizontalScrollRange(state)
            val parentHeight = parent.height
            val scrollX = lineLayoutManager.computeHorizontalScrollOffset(state)
            // Integer share of the full scroll range per point, e.g. a range of 1500 px over 15
            // points gives 100 px each.
            val itemWidth = totalWidth / points.size;
            // Min and max span both series together so the two lines share one vertical scale.
            val min = points.minOf { Math.min(it.x, it.y) }
            val max = points.maxOf { Math.max(it.x, it.y) }
            val listOfList = listOf(points.map { it.x }, points.map { it.y })
            listOfList.forEachIndexed { index, pointListToDraw ->
                val color = if (index == 1) 0xFFFFCA40.toInt() else 0xFF6997FF.toInt()

                // windowed(2) yields each adjacent pair with its index; a single value yields no
                // pairs, so only the dot drawn after the loop appears.
                val windowedWithIndex = pointListToDraw.withIndex().windowed(2)
                windowedWithIndex.forEach {
                    val value1 = it.first()
                    val value2 = it.last()
                    // 画线
                    var linePointStartX = computeX(value1.index, itemWidth, scrollX, parent);
                    var linePointStartY = computeY(value1.value, max, min, parentHeight, this)
                    var linePointEndX = computeX(value2.index, itemWidth, scrollX, parent);
                    var linePointEndY = computeY(value2.value, max, min, parentHeight, this)
                    linePaint.strokeWidth = strokeWidth
                    linePaint.color = color
                    canvas.drawLine(
                            linePointStartX,
                            linePointStartY,
                            linePointEndX,
                            linePointEndY,
                            linePaint
                    )
                    // 每次循环都补充第一个点就不会少点了
                    drawPoint(value1, canvas, this, index, itemWidth, scrollX, parent, max, min, parentHeight, color);
                }
                // 最后再补充最后一个点
                val last = pointListToDraw.withIndex().last()
                drawPoint(last, canvas, this, index, itemWidth, scrollX, parent, max, min, parentHeight, color)
            }

        }
    }

    /**
     * Helpers take the decoration as that so they can read its private sizes and paints.
     */
    companion object {
        /**
         * Centres value i in its slot and shifts it by the scroll offset, e.g. i = 2, itemWidth =
         * 100, scrollX = 50 and paddingStart = 0 give 200 + 50 - 50 = 200.
         */
        fun computeX(i: Int, itemWidth: Int, scrollX: Int, parent: RecyclerView) =
                i * itemWidth + itemWidth * 0.5f - scrollX.toFloat() + parent.paddingStart

        fun computeY(
                value: Int,
                max: Int,
                min: Int,
                height: Int,
                that: LineChartDecoration
        ): Float {
            // Maps max to labelHeight + topMargin and min to height - bottomMargin - labelHeight,
            // linearly in between; e.g. with max 30 and min 20, a value of 25 lands halfway down
            // that span.
            return (max.toFloat() - value) / (max - min) * (height - that.topMargin - that.bottomMargin - 2 * that.labelHeight) + that.labelHeight + that.topMargin
        }

        fun drawPoint(
                value: IndexedValue<Int>,
                c: Canvas,
                that: LineChartDecoration,
                index: Int,
                itemWidth: Int,
                scrollX: Int,
                parent: RecyclerView,
                max: Int,
                min: Int,
                parentHeight: Int,
                color: Int
        ) {
            // 设置SHADOW层级
            var pointX = computeX(value.index, itemWidth, scrollX, parent);
            var pointY = computeY(value.value, max, min, parentHeight, that)
            // The dot and its glow use the paint's current series colour; the shadow is cleared
            // right after so later segments are drawn without it.
            that.linePaint.also { paint ->
                paint.strokeWidth = that.pointSize
                paint.setShadowLayer(that.shadowRadius, 0f, 0f, paint.color)
                c.drawPoint(pointX, pointY, paint)
                paint.clearShadowLayer()
            }

            // 画圆及边框
            pointX = computeX(value.index, itemWidth, scrollX, parent)
            pointY = computeY(value.value, max, min, parentHeight, that)
            val radius = that.pointSize / 2f
            // A white outline at the dot's radius and line stroke width, drawn over the dot to
            // make a ring.
            that.linePaint.also { paint ->
                paint.strokeWidth = that.strokeWidth
                paint.color = 0xFFFFFFFF.toInt()
                c.drawCircle(pointX, pointY, radius, paint)
            }
            // Label
            // 恢复
            that.linePaint.color = color

            // Half of top plus bottom is the offset from the baseline to the text's middle, so
            // subtracting it centres the text on the point; the label then moves half a label band
            // up for the y series (index 1) and down for the x series.
            var textHeight = (that.textPaint.fontMetrics.top + that.textPaint.fontMetrics.bottom) / 2
            c.drawText(
                    value.value.toString() + "°C",
                    computeX(value.index, itemWidth, scrollX, parent),
                    computeY(
                            value.value,
                            max,
                            min,
                            parentHeight,
                            that
                    ) - textHeight + that.labelHeight * if (index == 1) -0.5f else 0.5f,

                    that.textPaint
            )
        }
    }
}
