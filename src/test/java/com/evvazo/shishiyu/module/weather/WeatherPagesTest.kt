/*
 * Robolectric tests of the weather page and the 40-day page against the stub server. setUp saves
 * Shanghai as the only region and turns location and GPS on, so each test starts from one known
 * region; tests that need something else change it before opening a page. open hosts a page in
 * FragmentHostActivity and returns its controller together with the fragment. waitFor advances the
 * looper in 100 ms steps until its condition holds, failing with "timed out" otherwise. The tests
 * cover the main page's sections, locating with and without permission, and the 40-day calendar.
 */
package com.evvazo.shishiyu.module.weather

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.WeatherApi
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.widget.LineChartDecoration
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.CommonDialog
import com.welsalia.base.util.FragmentHostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WeatherPagesTest {

    @get:Rule
    val stub = StubServerRule()
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @Before
    fun setUp() {
        RegionStore.saveRegions(listOf(Region("310000", "上海市")))
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun <F> open(page: Class<F>): Pair<ActivityController<FragmentHostActivity>, F> {
        val intent = Intent(app, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, page.name)
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
        // Picks the first hosted fragment of the requested class and casts it with Class.cast.
        return controller to page.cast(controller.get().supportFragmentManager.fragments.first { page.isInstance(it) })
    }

    private fun waitFor(condition: () -> Boolean) = assertTrue("timed out", idleUntil(advance = Duration.ofMillis(100), condition = condition))

    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /**
     * Dialogs are child fragments of the weather page; filtering on CommonDialog drops every other
     * fragment type.
     */
    private fun dialogs(page: WeatherFragment) = page.childFragmentManager.fragments.filterIsInstance<CommonDialog>()

    @Test
    fun weatherPageShowsTheFirstSavedRegionInAllItsParts() {
        val (controller, page) = open(WeatherFragment::class.java)
        val b = page.mViewBinding
        // Waits until every section has data: 24 hourly rows, 15 daily rows, 8 live rows and a
        // non-empty air value.
        waitFor { count(b.rvHour) == 24 && count(b.rvDay15) == 15 && count(b.rvLive) == 8 && b.tvAirValue.text.isNotEmpty() }
        assertEquals("上海市", b.tvCity.text.toString())
        assertEquals("多云16°C", b.tvOC.text.toString())
        assertEquals("63", b.tvAirValue.text.toString())
        assertEquals("空气良", b.tvAirLevel.text.toString())
        assertEquals(4, count(b.rvIdx))
        // 15 日：0 横向带折线，点切换为 1（纵向 4 天），点“更多”为 2（全部）
        assertTrue(b.rvDay15.getItemDecorationAt(0) is LineChartDecoration)
        // The second child of the 15-day header switches to the vertical four-day view, which
        // drops the line chart decoration.
        b.clDay15.getChildAt(1).performClick()
        waitFor { count(b.rvDay15) == 4 }
        assertEquals(0, b.rvDay15.itemDecorationCount)
        val more = b.clDay15.getChildAt(3) as TextView
        // The fourth child expands the list to all 15 days and changes its own text to the fold
        // label.
        more.performClick()
        waitFor { count(b.rvDay15) == 15 }
        assertEquals("折叠", more.text.toString())
        // 日期在回到页面时刷新
        val date = (b.llOC.getChildAt(0) as TextView)
        // A stale date is set directly in the view model; pause then resume must replace it with
        // the current date in %tF form, yyyy-MM-dd.
        page.viewModel.dateText.value = "2000-01-01"
        controller.pause().resume()
        waitFor { date.text.toString() == "%tF".format(System.currentTimeMillis()) }
        // 城市按钮打开已存城市页
        b.tvCity.performClick()
        // The city label opens the list of saved cities.
        assertEquals("com.evvazo.shishiyu.module.city.CityListActivity", shadowOf(controller.get()).nextStartedActivity.component?.className)
        // 40 日入口打开 40 日页
        b.vBGDay40.performClick()
        assertEquals(Day40Fragment::class.java.name, shadowOf(controller.get()).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // 选了热门城市杭州，显示杭州的 15 日与空气；广州的区（天河区）显示广州的
        val api = GlobalContext.get().get<WeatherApi>()
        // Each pair is a region to save and the city code its data is fetched for, so the district
        // 440106 is expected to show the data for 440100.
        for ((region, city) in listOf(Region("330100", "杭州市") to "330100", Region("440106", "天河区") to "440100")) {
            RegionStore.saveRegions(listOf(region))
            // The expected values come from the same Koin WeatherApi, so the check does not rely
            // on fixed stub numbers.
            val days = runBlocking { api.getFifteenDayForecast(city) }.map { it.tempMax }
            val aqi = runBlocking { api.getAirQuality(city) }.aqi
            // Saving the regions alone must update the open page, without reopening it.
            waitFor { page.viewModel.selectedTab.value!!.second.map { it.tempMax } == days && b.tvAirValue.text.toString() == aqi }
        }
    }

    @Test
    fun locatingWithPermissionAndAFixMakesTheLocatedRegionCurrentAndSavesIt() {
        // Location permission is granted, and the last-known GPS fix carries a district name and
        // an area code in its extras.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            extras = bundleOf("district" to "北京市", "adCode" to "110000")
        })
        val (_, page) = open(WeatherFragment::class.java)
        page.mViewBinding.fl1.performClick()
        // A CommonBindDialog appears while locating, and the next wait requires it to be closed
        // once the region is set.
        waitFor { dialogs(page).any { it is CommonBindDialog<*> } }
        waitFor { RegionStore.regions.value.first().code == "110000" && dialogs(page).isEmpty() }
        // The located region goes first, and Shanghai stays after it.
        assertEquals(listOf("110000", "310000"), RegionStore.regions.value.map { it.code })
        // The current region is the located one, flagged isLocal.
        assertEquals(Region("110000", "北京市", isLocal = true), page.viewModel.currentRegion.value)
        waitFor { page.mViewBinding.tvOC.text.toString() == "晴10°C" }
        assertEquals("北京市", page.mViewBinding.tvCity.text.toString())
    }

    @Test
    fun withGpsOffThePageAsksForSettingsAndRefusingThePermissionShowsItsExplanationAndChangesNothing() {
        // With GPS off before opening, the page at once starts the system location settings
        // screen.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val (controller, page) = open(WeatherFragment::class.java)
        val activity = controller.get()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        page.mViewBinding.fl1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without permission, the tap shows exactly one dialog, whose view is the explanation
        // text.
        val explanation = dialogs(page).single().requireView() as TextView
        assertEquals("获取当前定位城市需要授予本应用定位权限", explanation.text.toString())
        val request = shadowOf(activity).lastRequestedPermission
        // Answering the recorded permission request with DENIED must close the dialog and leave
        // both the current region and the saved list unchanged.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs(page).isEmpty())
        assertNull(page.viewModel.currentRegion.value)
        assertEquals(listOf("310000"), RegionStore.regions.value.map { it.code })
    }

    @Test
    fun day40PageShowsTheWeekHeaderThePaddedMonthTheRainyDaysAndTheDayList() {
        val (_, page) = open(Day40Fragment::class.java)
        val b = page.mViewBinding
        waitFor { count(b.rvMonth) > 0 && count(b.rvDay15) == 30 }
        assertEquals("上海市", b.tvTitle.text.toString())
        // The week header starts on Sunday.
        assertEquals(listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六"), (b.rvWeek.adapter as Day40WeekAdapter).currentList)
        val month = (b.rvMonth.adapter as Day40MonthAdapter).currentList
        // Calendar.DAY_OF_WEEK counts from 1 for Sunday, so the blank cells before today equal
        // that value minus one; on a Wednesday (4) there are 3 nulls and 33 cells.
        val blanks = java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_WEEK] - 1
        assertEquals(blanks + 30, month.size)
        assertTrue(month.take(blanks).all { it == null })
        // The first real cell is today, shown through getRemarkOrDay.
        assertEquals("今天", month[blanks]!!.getRemarkOrDay())
        val rainy = (b.recyclerView.adapter as Day40DayAdapter).currentList
        // Every entry in the day list has isPoorAir set and carries the city name as its remark.
        assertTrue(rainy.isNotEmpty() && rainy.all { it.isPoorAir && it.remark == "上海市" })
        // The 30-row daily list also uses the line chart decoration.
        assertTrue(b.rvDay15.getItemDecorationAt(0) is LineChartDecoration)
    }
}
