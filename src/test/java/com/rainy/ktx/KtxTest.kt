/*
 * Covers the ktx helpers: the context-free preference functions put, get, remove and clear, the
 * dp, sp and px conversion properties at xhdpi, and View.navigateWithAnim. RecordingNavigator lets
 * the test see what a NavController asked for. The controller built in the test sends destinations
 * of its type to it, and it records each destination id together with the NavOptions it was given,
 * so the animations added by navigateWithAnim can be asserted.
 */
package com.rainy.ktx

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.rainy.mvvm.databinding.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * NavigatorProvider registers navigators under the name given by this annotation, so addNavigator
 * needs it.
 */
@Navigator.Name("recording")
class RecordingNavigator : Navigator<NavDestination>() {
    /**
     * Holds one entry per navigate call, in call order.
     */
    val navigated = mutableListOf<Pair<Int, NavOptions?>>()
    override fun createDestination() = NavDestination(this)
    /**
     * Returning the destination reports the navigation as done, so the controller puts it on its
     * back stack.
     */
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?): NavDestination {
        navigated += destination.id to navOptions
        return destination
    }
    /**
     * Always reports that a pop succeeded.
     */
    override fun popBackStack() = true
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class KtxTest {

    @Test
    fun prefsStoreAndReadEachTypeUntilRemovedOrCleared() {
        // One key is used per type so that each getter is checked against its own put.
        putBoolean("b", true); putFloat("f", 1.5f); putInt("i", 7); putLong("l", 8L); putString("s", "雨")
        assertEquals(listOf(true, 1.5f, 7, 8L, "雨"), listOf(getBoolean("b"), getFloat("f"), getInt("i"), getLong("l"), getString("s")))
        remove("i")
        // After remove, getInt falls back to 0.
        assertEquals(0, getInt("i"))
        // After clear, the expected fallbacks are false, -1f, -1L and the empty string; the int
        // key is not read again here.
        clear()
        assertEquals(listOf(false, -1f, -1L, ""), listOf(getBoolean("b"), getFloat("f"), getLong("l"), getString("s")))
    }

    @Test
    fun convertsDpAndSpToPixelsAndBack() {
        // 10 dp and 10 sp double to 20 px, and 21 px halves to 10.5, which is expected to round up
        // to 11 rather than truncate to 10.
        assertEquals(listOf(20, 20, 11, 11), listOf(10.dpToPxInt, 10.spToPxInt, 21.pxToDpInt, 21.pxToSpInt))
    }

    @Test
    fun navigatesWithTheNavigationAnimations() {
        val context = RuntimeEnvironment.getApplication()
        val navigator = RecordingNavigator()
        val controller = NavController(context).apply { navigatorProvider.addNavigator(navigator) }
        // The graph comes from the NavGraphNavigator the controller already has, and both child
        // destinations use the recording navigator.
        val graph = controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
        graph.addDestination(navigator.createDestination().apply { id = 1 })
        graph.addDestination(navigator.createDestination().apply { id = 2 })
        graph.startDestination = 1
        // Setting the graph navigates to start destination 1, so navigated already holds an entry
        // for id 1 before the call under test; this is why last() is read.
        controller.graph = graph
        // navigateWithAnim is expected to find the controller through the view, so it is attached
        // with setViewNavController.
        val view = View(context).also { Navigation.setViewNavController(it, controller) }

        view.navigateWithAnim(2)
        val (id, options) = navigator.navigated.last()
        assertEquals(2, id)
        // All four animation ids must be set, pop ones included, from the R class of
        // com.rainy.mvvm.databinding.
        assertEquals(
            listOf(R.anim.anim_nav_enter, R.anim.anim_nav_exit, R.anim.anim_nav_pop_enter, R.anim.anim_nav_pop_exit),
            listOf(options!!.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim)
        )
    }
}
