/*
 * Robolectric checks that PrefDelegate persists six value types across separate holder instances
 * and honours an explicit key. It also checks that a toast requested off the main thread shows
 * only once the main looper runs.
 */
package app.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class Settings {
    var count by PrefDelegate(0)
    var name by PrefDelegate("", "user_name")
    var time by PrefDelegate(0L)
    var on by PrefDelegate(false)
    var rate by PrefDelegate(1f)
    var tags by PrefDelegate(setOf<String>())
}

@RunWith(RobolectricTestRunner::class)
class PrefDelegateAndToastTest {

    @Test
    fun prefDelegateStoresEachTypeUnderItsKey() {
        val app = RuntimeEnvironment.getApplication()
        Settings().apply { count = 3; name = "晴"; time = 9L; on = true; rate = 0.5f; tags = setOf("a", "b") }
        // A fresh Settings reads the values back, so they live in preferences rather than in the
        // instance.
        with(Settings()) { assertEquals(listOf(3, "晴", 9L, true, 0.5f, setOf("a", "b")), listOf(count, name, time, on, rate, tags)) }
        assertEquals("晴", readStringPref(app, "user_name"))
    }

    @Test
    fun toastFromAnotherThreadShowsOnTheMainThread() {
        val app = RuntimeEnvironment.getApplication()
        Thread { app.toast("已保存") }.apply { start(); join() }
        assertNull(ShadowToast.getLatestToast())
        // Running the queued main-thread work is what shows the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }
}
