/*
 * Draws a horizontal bar whose filled width is the progress as a share of the view width, and each
 * setter repaints at once.
 */
package com.evvazo.shishiyu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 网页加载进度条：按 0~100 的进度画一条横条
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress = 0
        private set

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setWebProgress(newProgress: Int) {
        // Clamping keeps the bar inside the view: 130 becomes 100 and -5 becomes 0.
        progress = newProgress.coerceIn(0, 100)
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        // The float division keeps fractions, so a width of 360 at progress 25 fills 90.0 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
