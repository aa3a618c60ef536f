/*
 * Checks that SearchAdHelper opens nothing while AdGate has no search switch. Once the switch
 * holds a URL template, it starts FragmentHostActivity with WebPageFragment, which loads the
 * template with searchTxt replaced by the keyword. AdGate is a shared object, so the After hook
 * empties it for other tests.
 */
package search.ad

import android.app.Activity
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchAdHelperTest {

    @After
    fun reset() = AdGate.update(emptyMap(), auditing = false, homeEnabled = false)

    @Test
    fun opensTheSearchAdPageWithTheKeywordWhileItsSwitchIsOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchAdHelper.openSearchAd(activity, "天气")
        // Without a switch value no page is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        AdGate.update(mapOf("search_ad_demo" to "https://search.example/s?q={searchTxt}"), auditing = false, homeEnabled = false)
        SearchAdHelper.openSearchAd(activity, "天气")
        val intent = shadowOf(activity).nextStartedActivity
        // The host learns which fragment to create from the EXTRA_FRAGMENT extra, which holds the
        // fragment's class name.
        assertEquals(WebPageFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val web = host.supportFragmentManager.findFragmentById(android.R.id.content)!!.view as android.webkit.WebView
        // The expected URL has the keyword inserted as is, with no percent-encoding.
        assertEquals("https://search.example/s?q=天气", shadowOf(web).lastLoadedUrl)
        // The host activity also takes the page title passed by the helper.
        assertEquals("搜索", host.title)
    }
}
