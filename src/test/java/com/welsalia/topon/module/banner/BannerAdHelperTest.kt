/*
 * Checks that BannerAdHelper adds one banner view per loadBanner call to the given container and
 * forwards load and show events to an optional listener. It also checks that the banners are
 * removed when the owning activity is destroyed. The activity controller is kept so the test can
 * drive the lifecycle to destroy afterwards. The load and show events have arrived by the time
 * loadBanner returns.
 */
package com.welsalia.topon.module.banner

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import listener.BannerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdHelperTest {

    @Test
    fun loadsBannersIntoTheContainerAndDestroysThemWithTheActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity)
        val events = mutableListOf<String>()
        val listener = object : BannerListener {
            override fun onBannerLoaded() { events += "loaded" }
            override fun onBannerFailed(error: AdError?) { events += "failed" }
            override fun onBannerClicked(info: ATAdInfo?) { events += "clicked" }
            override fun onBannerShow(info: ATAdInfo?) { events += "show" }
            override fun onBannerClose(info: ATAdInfo?) { events += "close" }
            override fun onBannerAutoRefreshed(info: ATAdInfo?) {}
            override fun onBannerAutoRefreshFail(error: AdError?) {}
        }
        val helper = BannerAdHelper(activity)
        helper.loadBanner(container, "b1", listener = listener)
        helper.loadBanner(container, "b2")
        // Only b1 has a listener, so a single loaded and show pair is expected although two
        // banners load.
        assertEquals(listOf("loaded", "show"), events)
        // The second banner is added next to the first rather than replacing it.
        assertEquals(2, container.childCount)
        assert(container.getChildAt(0) is ATBannerView)

        // Stepping through pause and stop to destroy follows the real lifecycle order. On destroy
        // the container is expected to be empty.
        controller.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }
}
