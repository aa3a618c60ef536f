/*
 * Draws a progress ring: a full light track circle, then a sweep-gradient arc whose length follows
 * rate, both rotated so angles start at the top. onSizeChanged must run before onDraw, because it
 * creates the shader and sets the bounds and gap angle that drawing reads.
 */
package com.evvazo.shishiyu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withRotation
import util.DimenUtil
import kotlin.math.PI
import kotlin.math.asin

class RingChart(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    private val strokeWidth = DimenUtil.dp2px(ctx, 4)
    private var gapAngle = 0f
    private lateinit var shader: Shader
    private val arcBounds = RectF()
    private val arcPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RingChart.strokeWidth
        color = 0xFFE9F3FF.toInt()
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    var rate = 0.6f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val cx = pivotX // center x
        val cy = pivotY // center y
        // Rotating 270 degrees about the centre puts angle 0 at twelve o'clock and turns the
        // gradient with it.
        canvas.withRotation(270f, cx, cy) {
            arcPaint.shader = null
            canvas.drawArc(arcBounds, 0f, 360f, false, arcPaint)
            // The arc starts one gap angle past the top and at full rate ends one gap before it,
            // so the round caps never meet.
            val sweep = (360 - 2f * gapAngle) * rate
            arcPaint.shader = shader
            canvas.drawArc(arcBounds, gapAngle, sweep, false, arcPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke so the stroke stays inside the view.
        arcBounds.set(strokeWidth * 0.5f, strokeWidth * 0.5f, w - strokeWidth * 0.5f, h - strokeWidth * 0.5f)
        shader = SweepGradient(0.5f * width, 0.5f * height, Color.parseColor("#053CFF"), 0xFF47CFC1.toInt())
        // Half the stroke over the ring radius (width - strokeWidth) / 2 is the sine of the angle
        // one round cap covers, e.g. width 100 and stroke 10 give asin(10/90), about 6.4 degrees.
        gapAngle = asin(strokeWidth / (width - strokeWidth)) / PI.toFloat() * 180
    }
}
