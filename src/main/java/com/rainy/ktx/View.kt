/*
 * View helpers: a scale pulse that resizes a view and then returns it to normal size, and
 * navigation from the view's NavController with a shared set of transition animations.
 */
package com.rainy.ktx

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.rainy.mvvm.databinding.R

fun View.animScale(
    scale: Float,
    duration: Long = 500,
    interpolator: Interpolator = AccelerateInterpolator()
) {
    // Both legs use the same duration and interpolator. With scale 1.2 and the defaults, the view
    // grows to 1.2 over 500 ms, then shrinks back to 1 over another 500 ms.
    animate().scaleX(scale).scaleY(scale).withEndAction {
        // back to normal size once the scale animation ends
        animate().scaleY(1f).scaleX(1f).setInterpolator(interpolator).setDuration(duration).start()
    }
        .setInterpolator(interpolator).setDuration(duration).start()
}

fun View.navigateWithAnim(
    @IdRes resId: Int, bundle: Bundle? = null,
    enterAnim: Int = R.anim.anim_nav_enter,
    exitAnim: Int = R.anim.anim_nav_exit,
    popEnterAnim: Int = R.anim.anim_nav_pop_enter,
    popExitAnim: Int = R.anim.anim_nav_pop_exit
) {
    val options = NavOptions.Builder()
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim).build()
    // findNavController throws if no NavController is associated with this view, so call this only
    // on a view inside a navigation host's hierarchy.
    Navigation.findNavController(this).navigate(resId, bundle, options)
}
