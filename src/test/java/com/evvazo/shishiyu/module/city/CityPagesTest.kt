/*
 * Robolectric UI tests for the saved-city list and the city picker, run against the stub server.
 * RegionStore is process-wide, so each test seeds it first and reads its order afterwards.
 * RecyclerViews are forced through a fixed-size layout to get their rows, and assertShows polls
 * because list diffs arrive from a background thread.
 */
package com.evvazo.shishiyu.module.city

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.CityLocator
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.module.weather.RegionStore
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CityPagesTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // 定位客户端随应用创建一次；每个测试是一个新应用
        CityLocator::class.java.getDeclaredField("client").apply { isAccessible = true }.set(CityLocator, null)
    }

    @Test
    fun savedCitiesShowTheirWeatherAndAreRemovedInEditModeSelectedOtherwiseAndAdded() {
        RegionStore.saveRegions(listOf(Region("110000", "北京市"), Region("310000", "上海市"), Region("440100", "广州市")))
        val activity = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        val list = activity.mViewBinding.recyclerView
        list.assertShows("北京市", "10°C", "上海市", "16°C", "广州市", "22°C")
        // Outside edit mode, the delete icon on each row is hidden.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.ivDel).visibility)

        activity.mViewBinding.root.withText("添加城市").performClick()
        assertEquals(CityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.mViewBinding.root.withText("编辑").performClick()
        idle()
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.ivDel).visibility)
        // In edit mode, a tap removes the row (上海市) and keeps the page open.
        list.row(1).performClick()
        idle()
        list.assertShows("北京市", "10°C", "广州市", "22°C")
        assertFalse(activity.isFinishing)

        activity.mViewBinding.root.withText("取消").performClick()
        idle()
        // After cancelling, a tap selects the row instead: 广州市 moves to the front of the saved
        // list and the page closes.
        list.row(1).performClick()
        assertEquals(listOf("440100", "110000"), RegionStore.regions.value.map { it.code })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickerOffersTheLocatedAndHotCitiesAndDrillsDownToADistrict() {
        RegionStore.saveRegions(listOf(Region("110000", "北京市")))
        val app = RuntimeEnvironment.getApplication()
        // The granted permission and the simulated fix, whose extras carry district and adCode,
        // make 海淀区 the first hot entry.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            extras = Bundle().apply { putString("district", "海淀区"); putString("adCode", "110108") }
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        binding.rvHot.assertShows("海淀区", "北京市", "上海市", "广州市", "深圳市", "南京市", "杭州市", "武汉市", "苏州市")

        // The picker drills from province to city to district. Only picking a district saves it,
        // at the front, and closes the page.
        binding.rvCity.click("湖北省")
        binding.rvPick.assertShows("武汉市", "宜昌市")
        binding.rvPick.click("武汉市")
        binding.rvPick.assertShows("江岸区", "江汉区", "硚口区", "武昌区")
        assertFalse(activity.isFinishing)
        binding.rvPick.click("武昌区")
        assertEquals(listOf("420106", "110000"), RegionStore.regions.value.map { it.code })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchWaits300msThenListsEveryMatchWithItsChildren() {
        val activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        waitFor { binding.rvCity.texts().isNotEmpty() }
        binding.root.all().filterIsInstance<EditText>().single().setText("宁")
        // 299 ms after typing there are no results yet; the next millisecond triggers the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertNull(activity.viewModel.searchResults.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        // Results include the children of a matching city, each labelled with its parent chain.
        binding.rvQuery.assertShows(
            "长宁区・上海市・中国", "宁波市・浙江省・中国", "海曙区・宁波市・浙江省・中国", "江北区・宁波市・浙江省・中国", "北仑区・宁波市・浙江省・中国",
        )

        binding.rvQuery.click("宁波市・浙江省・中国")
        binding.rvPick.assertShows("海曙区", "江北区", "北仑区")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun savedRegionsAreReadBackAfterARestart() {
        RegionStore.saveRegions(listOf(Region("110000", "北京市")))
        RegionStore.addRegion(Region("110108", "海淀区", null, "", true))
        // 重启：重新加载 RegionStore，由它的初始化从同一份偏好设置读回
        val bytes = RegionStore::class.java.getResourceAsStream("RegionStore.class")!!.readBytes()
        val restarted = object : ClassLoader(RegionStore::class.java.classLoader) {
            val store: Class<*> = defineClass(RegionStore::class.java.name, bytes, 0, bytes.size)
        }.store
        // INSTANCE holds the Kotlin object and getRegions is its property getter; both are reached
        // by reflection on the reloaded class.
        @Suppress("UNCHECKED_CAST")
        val regions = restarted.getMethod("getRegions").invoke(restarted.getField("INSTANCE").get(null)) as StateFlow<List<Region>>
        // addRegion put 海淀区 ahead of the saved 北京市.
        assertEquals(listOf(Region("110108", "海淀区", null, "", true), Region("110000", "北京市")), regions.value)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * check throws IllegalStateException with "timed out" when the wait ends with the condition
     * unmet.
     */
    private fun waitFor(done: () -> Boolean) = check(idleUntil(5_000, condition = done)) { "timed out" }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * single fails on zero or several matches.
     */
    private fun View.withText(text: String) = all().single { it is TextView && it.text.toString() == text }

    private fun RecyclerView.rows(): List<View> {
        // A fixed 1080×4000 layout makes the RecyclerView create holders. Rows that do not fit
        // have no holder and are skipped by mapNotNull.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun RecyclerView.row(position: Int) = rows()[position]

    private fun RecyclerView.texts() = rows().flatMap { row -> row.all().filterIsInstance<TextView>().map { it.text.toString() } }

    /** 列表的差分在后台线程算好后才显示：等它显示出 [expected] */
    private fun RecyclerView.assertShows(vararg expected: String) {
        // The timeout is swallowed so that the assertion below reports the expected texts against
        // the actual ones.
        runCatching { waitFor { texts() == expected.toList() } }
        assertEquals(expected.toList(), texts())
    }

    private fun RecyclerView.click(text: String) {
        // Exactly one row may contain the text; idling afterwards lets the click's effects run.
        rows().single { it.all().any { v -> v is TextView && v.text.toString() == text } }.performClick()
        idle()
    }
}
