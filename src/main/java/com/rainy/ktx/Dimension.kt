/*
 * Converts between dp, sp and pixels using the system display metrics; the Int variants add 0.5
 * before truncating, so positive values round to the nearest whole number.
 */
package com.rainy.ktx

import android.content.res.Resources

val Float.dpToPx
get(): Float = (this * Resources.getSystem().displayMetrics.density)

/**
 * For example, 3 at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
 */
val Int.dpToPxInt
    get(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.pxToDp
    get(): Float = (this / Resources.getSystem().displayMetrics.density)

val Int.pxToDpInt
    get(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.pxToSp
    get(): Float = (this / Resources.getSystem().displayMetrics.scaledDensity)

val Int.pxToSpInt
    get(): Int = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

val Float.spToPx
    get(): Float = (this * Resources.getSystem().displayMetrics.scaledDensity)

val Int.spToPxInt
    get(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
