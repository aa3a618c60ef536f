/*
 * Checks that PageStarter, created from an activity or from a fragment, starts activities with the
 * flags it was given and opens a fragment by starting FragmentHostActivity, which places that
 * fragment in its content view. Robolectric records started intents instead of launching them.
 * Each intent is read back from the starting activity's shadow, and for the fragment case it is
 * fed into a real FragmentHostActivity build.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Fragment type the host is asked to create; an empty subclass is enough because only its class is
 * checked.
 */
class OpenedFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class PageStarterTest {

    @Test
    fun opensAnActivityWithFlagsAndAFragmentInsideItsHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        PageStarter.from(activity).setFlags(flags).startActivity(Activity::class.java)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        // Masking with the requested flags lets the starter add other flags without failing the
        // check; only the two requested bits must be set.
        assertEquals(flags, started.flags and flags)

        PageStarter.from(activity).startFragment(OpenedFragment::class.java)
        val hostIntent = shadowOf(activity).nextStartedActivity
        // The recorded intent is replayed into a real host activity, so the test also covers the
        // host reading the fragment class out of the intent.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, hostIntent).setup().get()
        val fragment = host.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is OpenedFragment)

        // 从 Fragment 跳转也带上要求的标志
        PageStarter.from(fragment!!).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).startActivity(Activity::class.java)
        // Compared exactly, unlike the masked check above, so starting from a fragment must add no
        // flag beyond NO_HISTORY. The intent is recorded on the host activity because the fragment
        // starts through it.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, shadowOf(host).nextStartedActivity.flags)
    }
}
