/*
 * Converts whole dp or sp values to pixels with the context's display metrics, and gives the
 * screen width in pixels.
 */
package util

import android.content.Context
import android.util.TypedValue

/**
 * 尺寸换算与屏幕尺寸
 */
object DimenUtil {

    /**
     * The result is an unrounded Float; for example, 10 dp at density 2.75 gives 27.5, and sp also
     * scales with the user's font size.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
