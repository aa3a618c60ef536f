/*
 * Robolectric tests of MainActivity's bottom tabs as AdGate's home flag changes. open sets that
 * flag, plus an interstitial key, before building the activity. reset clears AdGate and the
 * placements that ATInterstitial recorded as shown. titles reads the tab labels and shown returns
 * the single visible fragment. With these the tests check which tab is coloured main_color and
 * which fragment is on screen after each switch.
 */
package com.evvazo.shishiyu.module.main

import android.view.View
import android.widget.TextView
import com.anythink.interstitial.api.ATInterstitial
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.module.consult.ConsultFragment
import com.evvazo.shishiyu.module.home.HomeFragment
import com.evvazo.shishiyu.module.mine.MineFragment
import com.welsalia.common.util.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun reset() {
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
        ATInterstitial.shown.clear()
    }

    private fun open(homeEnabled: Boolean): MainActivity {
        AdGate.update(mapOf("inter_ad_mine" to "1"), auditing = false, homeEnabled = homeEnabled)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.titles(): List<TextView> {
        val tabs = mViewBinding.tabHost
        return (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById(R.id.tab_title) }
    }

    /**
     * single throws unless exactly one fragment is unhidden, so this also checks that the tab host
     * hides the other fragments.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun withHomeTheTabsAreHomeNewsAndMineWithTheNewsTabFirst() {
        val main = open(homeEnabled = true)
        val titles = main.titles()
        assertEquals(listOf("首页", "资讯", "我的"), titles.map { it.text.toString() })
        assertTrue(main.shown() is ConsultFragment)
        val mainColor = main.getColor(R.color.main_color)
        // The selected tab's title takes main_color and the others do not; with home on, the news
        // tab at index 1 is selected first.
        assertEquals(mainColor, titles[1].currentTextColor)
        assertNotEquals(mainColor, titles[0].currentTextColor)

        main.mViewBinding.tabHost.currentTab = 0
        assertTrue(main.shown() is HomeFragment)
        assertEquals(mainColor, titles[0].currentTextColor)
    }

    @Test
    fun withoutHomeTheTabsAreNewsAndMineAndMineAsksForItsInterstitial() {
        val main = open(homeEnabled = false)
        val titles = main.titles()
        assertEquals(listOf("首页", "我的"), titles.map { it.text.toString() })
        assertTrue(main.shown() is ConsultFragment)
        // Showing the first tab requests no interstitial.
        assertTrue(ATInterstitial.shown.isEmpty())

        main.mViewBinding.tabHost.currentTab = 1
        // Switching to the Mine tab records one interstitial request for its placement id.
        assertEquals(listOf("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"), ATInterstitial.shown)
        assertTrue(main.shown() is MineFragment)
        assertEquals(main.getColor(R.color.main_color), titles[1].currentTextColor)
    }

    @Test
    fun theNewsTabFollowsMinesWeatherSwitchWhenShownAgain() {
        val main = open(homeEnabled = true)
        val tabs = main.mViewBinding.tabHost
        val news = main.shown() as ConsultFragment
        // Each pass clicks Mine's switch, so the panel on the same ConsultFragment alternates:
        // hidden after the first click, shown after the second.
        for (visibility in listOf(View.GONE, View.VISIBLE)) {
            tabs.currentTab = 2
            (main.shown() as MineFragment).mViewBinding.swChecked.performClick()
            tabs.currentTab = 1
            assertEquals(visibility, news.mViewBinding.fmWeather.visibility)
        }
    }
}
