/*
 * Draws a placeholder skeleton from the top padding down until the view's height is filled, in
 * groups of one fixed-width title bar followed by groupContentCount content bars. Each content bar
 * takes its width from contentBlocks, which onDraw grows by one entry for each newly reached bar;
 * an entry holds a width and a per-frame step. Construction starts a loop in which scheduleFrame
 * posts animateFrame about every 17 ms. Each frame moves every width by its step, bounces it
 * between contentMinWidth and the right edge less padding, then redraws and reschedules.
 */
package app.skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welsalia.base.R
import kotlin.random.Random

class SkeletonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var titleHeight = 0
    private var titleWidth = 0
    private var contentHeight = 0
    private var contentMinWidth = 0
    private var contentSpace = 0
    private var groupContentCount = 0
    private var groupSpace = 0

    private var bgColor = Color.parseColor("#ffffff")
    private var titleColor = Color.parseColor("#fafafa")
    private var contentColor = Color.parseColor("#fafafa")

    private var padding = 0

    private val titlePaint = Paint()
    private val contentPaint = Paint()

    private val contentBlocks = mutableListOf<MutablePair<Int, Int>>()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ContentLoadingView)
            .also {
                // Defaults are raw pixel counts, since getDimensionPixelSize returns its default
                // without dp conversion.
                titleHeight = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_title_height,
                    80
                )
                titleWidth = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_title_width,
                    280
                )
                contentHeight = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_content_height,
                    60
                )
                contentMinWidth = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_content_min_width,
                    180
                )
                contentSpace = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_content_space,
                    30
                )
                groupSpace = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_group_space,
                    90
                )
                // onDraw takes contentIndex modulo this value, so it must be at least 1.
                groupContentCount = it.getInt(
                    R.styleable.ContentLoadingView_group_content_count,
                    3
                )
                bgColor = it.getColor(R.styleable.ContentLoadingView_bg_color, bgColor)
                titleColor = it.getColor(R.styleable.ContentLoadingView_title_color, titleColor)
                contentColor = it.getColor(R.styleable.ContentLoadingView_content_color, contentColor)
                padding = it.getDimensionPixelSize(
                    R.styleable.ContentLoadingView_padding,
                    padding
                )
                // Every attribute is read before the TypedArray is recycled, because it must not
                // be used afterwards.
                it.recycle()
            }
        // Paints are set up after the attributes are read, so they use the resolved colors.
        titlePaint.color = titleColor
        titlePaint.isAntiAlias = true
        contentPaint.color = contentColor
        contentPaint.isAntiAlias = true
        scheduleFrame()
    }

    fun animateFrame() {
        contentBlocks.forEach {
            when {
                // With width 1080, padding 0 and contentMinWidth 180, the range is 900. A bar at
                // 1070 with step 15 would reach 1085, so it clamps to 1080 and takes a negative
                // step in -15..-30.
                it.first + it.second >= measuredWidth - padding -> {
                    it.first = measuredWidth - padding
                    it.second = -getRandomSpeed()
                }

                // A bar created before measure has step 0 and lands here every frame, so it gets a
                // real speed once the view has a width.
                it.first + it.second <= contentMinWidth -> {
                    it.first = contentMinWidth
                    it.second = getRandomSpeed()
                }

                else -> {
                    it.first += it.second
                }
            }
        }
        // Every frame both requests a redraw and posts the next frame.
        invalidate()
        scheduleFrame()
    }

    // Step per frame, between 1/58 and 1/29 of the range a content bar can grow in; none when the range is under 29
    private fun getRandomSpeed(): Int {
        val range = measuredWidth - padding - contentMinWidth
        // The 29 cutoff keeps range / 29 at least 1 and above range / 58, as nextInt needs its
        // exclusive bound greater than its start.
        return if (range < 29) 0 else Random.nextInt(range / 58, range / 29)
    }

    fun scheduleFrame() {
        // 17 ms gives roughly 60 frames a second.
        postDelayed({
            animateFrame()
        }, 17L)
    }

    override fun onDraw(canvas: Canvas?) {
        // The left edge stays at padding for every bar; the top also starts at padding.
        var left = padding
        var contentIndex = 0
        canvas?.drawColor(bgColor)
        var currentTop = left
        // 0 draws a title bar, 1 draws the content bars of the current group
        var position = 0
        // Each branch advances currentTop, so the loop ends; with zero height, only the background
        // is drawn.
        while (currentTop < measuredHeight) {
            when (position) {
                0 -> {
                    canvas?.drawRect(
                        left.toFloat(),
                        currentTop.toFloat(),
                        (left + titleWidth).toFloat(),
                        (currentTop + titleHeight).toFloat(),
                        titlePaint
                    )
                    currentTop += titleHeight + contentSpace
                    position = 1
                }

                1 -> {
                    // A bar reached for the first time gets a new entry at contentMinWidth, so
                    // contentBlocks grows to the number of bars that fit and never shrinks.
                    if (contentIndex == contentBlocks.size) {
                        contentBlocks.add(
                            MutablePair(
                                contentMinWidth,
                                getRandomSpeed()
                            )
                        )
                    }
                    if (contentIndex < contentBlocks.size) {
                        canvas?.drawRect(
                            left.toFloat(),
                            currentTop.toFloat(),
                            left + contentBlocks[contentIndex].first.toFloat(),
                            (currentTop + contentHeight).toFloat(),
                            contentPaint
                        )
                        contentIndex++
                        if (contentIndex % groupContentCount == 0) {
                            currentTop += contentHeight + groupSpace
                            position = 0
                        } else {
                            currentTop += contentHeight + contentSpace
                        }
                    }
                }
            }
        }
    }

    /**
     * Consumes every touch, so views beneath never receive them.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * In contentBlocks, first is the bar width in pixels and second is its step per frame.
     */
    data class MutablePair<O, T>(var first: O, var second: T)
}
