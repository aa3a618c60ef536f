/*
 * Robolectric tests of the news section, run against a stub server. Each test hosts a fragment in
 * FragmentHostActivity through open, lets the stub answer, then checks views, started intents,
 * toasts and rows in the collection database. AdGate is process-wide, so setUp marks two banner ad
 * keys and tearDown clears them again. loadedList must come before any row lookup because the
 * adapter fills asynchronously. collected reads the rows that list loads and the collect button
 * wrote.
 */
package com.evvazo.shishiyu.module.consult

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.module.consult.list.*
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.common.util.AdGate
import com.evvazo.shishiyu.module.mine.MineFragment
import com.evvazo.shishiyu.module.weather.WeatherFragment
import database.CollectionDbHelper
import storage.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * The rule's server answers the app's requests in these tests; stub.base is its root URL, used
     * to build the expected article addresses.
     */
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // AdGate holds global state, so marking these two ad keys with "1" here and resetting to
        // an empty map in tearDown keeps later tests from inheriting them.
        AdGate.update(mapOf("banner_ad_settings" to "1", "banner_ad_news" to "1"), auditing = false, homeEnabled = false)
    }

    @After
    fun tearDown() {
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
    }

    /**
     * The host activity is given only the fragment's class name in EXTRA_FRAGMENT and creates that
     * fragment itself.
     */
    private fun open(fragment: Class<out Fragment>): FragmentActivity = open(
        Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.name)
    )

    /**
     * setup() drives the activity through create, start and resume, so the fragment's view exists
     * on return, though its list may still be loading.
     */
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()

    /**
     * The fragment sits in android.R.id.content; the cast to F is unchecked, so a wrong type
     * surfaces only where the result is used as that type.
     */
    private fun <F : Fragment> FragmentActivity.page(): F =
        @Suppress("UNCHECKED_CAST") (supportFragmentManager.findFragmentById(android.R.id.content) as F)

    /** 等列表从桩服务器加载完 */
    private fun loadedList(activity: FragmentActivity): RecyclerView {
        // idleUntil runs the main looper until the adapter reports a row; a missing adapter counts
        // as zero, and a timeout fails the test with the message.
        val list = activity.findViewById<RecyclerView>(R.id.rv_news)
        assertTrue("news list did not load", idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        return list
    }

    /**
     * Reads the first child of the row's root view as its title; the row must be laid out,
     * otherwise findViewHolderForAdapterPosition returns null and !! throws.
     */
    private fun RecyclerView.title(row: Int) =
        (findViewHolderForAdapterPosition(row)!!.itemView as android.view.ViewGroup).getChildAt(0)
            .let { (it as android.widget.TextView).text.toString() }

    /**
     * Returns is_collection for every row with this cont_id; the list is empty when there is none
     * and holds several entries when a headline was recorded more than once, which the favourites
     * test relies on.
     */
    private fun collected(contId: Int): List<Int> {
        val db = CollectionDbHelper(RuntimeEnvironment.getApplication(), "Collection.db", 1).readableDatabase
        // use closes the cursor; generateSequence ends at the first null, produced when moveToNext
        // returns false.
        return db.rawQuery("select is_collection from my_collection where cont_id = ?", arrayOf("$contId")).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }
    }

    @Test
    fun newsTabShowsSixPagesAndTheWeatherPanelAfterTheSwitch() {
        val activity = open(ConsultFragment::class.java)
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // The titles are read in tab order, so the list pins both the count of six and their
        // order.
        assertEquals(listOf("推荐", "时事", "财经", "科技", "思想", "生活"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val weather = activity.findViewById<View>(R.id.fmWeather)
        assertEquals(View.VISIBLE, weather.visibility)
        // Clicking the weather panel must start another host activity carrying WeatherFragment,
        // read from the shadow's queue of started intents.
        weather.performClick()
        assertEquals(WeatherFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        (activity.findViewById<View>(R.id.tabLayout).parent as android.view.ViewGroup).getChildAt(1).performClick()
        // The click on the second child of the tab layout's parent must have started a host for
        // MineFragment.
        assertEquals(MineFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // 关掉天气面板后开关随之关闭，再进来也不显示
        (weather as android.view.ViewGroup).getChildAt(1).performClick()
        assertEquals(View.GONE, weather.visibility)
        // isEnabled reads the stored setting, so this checks that the close click persisted it
        // rather than only hiding the view.
        assertEquals(false, AppSettings.WeatherSwitch.isEnabled(activity))
        assertEquals(View.GONE, open(ConsultFragment::class.java).findViewById<View>(R.id.fmWeather).visibility)
        // Turning the setting back on is enough for the next page to show the panel, so visibility
        // follows the stored value each time the page is created.
        AppSettings.WeatherSwitch.setEnabled(activity, true)
        assertEquals(View.VISIBLE, open(ConsultFragment::class.java).findViewById<View>(R.id.fmWeather).visibility)
    }

    @Test
    fun listPageLoadsItsHeadlinesRecordsThemAndHoldsAnAdInEveryFourthRow() {
        // loadedList waits only for the first row; the extra 600 ms of looper time lets delayed
        // work finish before the count and the ad frames are read.
        val list = loadedList(open(FirstFragment::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Ads add no rows: the count stays at four, and the ad is a frame inside an existing row.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("今年夏季降水偏多，多地启动防汛应急响应", list.title(0))
        // Each row has its own adFrame1 and only index 3 shows it, so four rows carry exactly one
        // ad, on the fourth row.
        val adShown = (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.adFrame1).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), adShown)
        // Loading the list records its headlines in the collection table; content id 1004 has
        // exactly one record, with is_collection 0.
        assertEquals(listOf(0), collected(1004))
    }

    /**
     * The six list page classes, shared by the failure test and the recreation test.
     */
    private val pages = listOf(FirstFragment::class.java, SecondFragment::class.java, ThirdFragment::class.java,
        FourthFragment::class.java, FifthFragment::class.java, SixthFragment::class.java)

    @Test
    fun aPageWhoseHeadlinesFailStaysEmpty() {
        // Before any page opens, the server base is pointed at the stub's /down path, where the
        // headline requests fail.
        System.setProperty(NetConstants.SERVER_PROPERTY, "${stub.base}/down")
        val crashes = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Any uncaught exception on this thread while the six pages fail is collected instead of
        // ending the test, so the assertion below reports it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val lists = pages.map { open(it).findViewById<RecyclerView>(R.id.rv_news) }
        // The condition never holds, so this only spends idleUntil's full limit of 1_000, giving
        // every failed request time to come back; its result is ignored.
        idleUntil(1_000) { false }
        // The original handler is restored before asserting, so later tests run with it.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        // Each of the six pages keeps an empty or missing adapter, counted as zero.
        assertEquals(List(6) { 0 }, lists.map { it.adapter?.itemCount ?: 0 })
    }

    @Test
    fun aPageWhoseViewIsRecreatedShowsEachHeadlineOnce() {
        for (page in pages) {
            val activity = open(page)
            loadedList(activity)
            val fragment = activity.page<Fragment>()
            // Detaching and reattaching with commitNow destroys and rebuilds the fragment's view,
            // while the fragment instance and the data it holds survive.
            activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            // The list still has four rows after the view is rebuilt, so reloading must not append
            // the same headlines again; the page name labels the failing page.
            assertEquals(page.simpleName, 4, loadedList(activity).adapter!!.itemCount)
        }
    }

    @Test
    fun eachListPageAsksForItsOwnType() {
        // Each remaining page is paired with the first content id the stub returns for its type;
        // FirstFragment is covered by the other tests.
        val pages = listOf(SecondFragment::class.java to 4001, ThirdFragment::class.java to 5001,
            FourthFragment::class.java to 6001, FifthFragment::class.java to 7001, SixthFragment::class.java to 9001)
        for ((page, firstContId) in pages) {
            loadedList(open(page))
            // Exactly one stored row for that id shows that the page requested its own type and
            // recorded the result once.
            assertEquals(page.simpleName, 1, collected(firstContId).size)
        }
    }

    @Test
    fun aTapOpensTheArticleWhoseCollectButtonTogglesTheStoredState() {
        val activity = open(FirstFragment::class.java)
        // Tapping row 1, the second headline, starts the article activity; its intent is kept so
        // the article can be reopened later.
        loadedList(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val articleIntent = shadowOf(activity).nextStartedActivity
        val article = open(articleIntent)
        val webview = article.findViewById<WebView>(R.id.webview)
        // The article URL is the stub base plus news_common/<content id>.html, here 1002 for row
        // 1.
        assertEquals("${stub.base}/news_common/1002.html", shadowOf(webview).lastLoadedUrl)
        // The relative path resolves against the test's working directory; equal text shows that
        // the stub serves that file unchanged.
        assertEquals(File("stubs/server/data/news_common/1002.html").readText(), URL(shadowOf(webview).lastLoadedUrl).readText())

        // The first tap collects, giving a success toast and is_collection 1 on the existing
        // record.
        article.findViewById<View>(R.id.btnCollection).performClick()
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1), collected(1002))
        // 再次打开时显示已收藏，再点取消
        val again = open(articleIntent)
        // A fresh article activity from the same intent reads the stored state, so
        // getCollectionState returns 1 before any tap.
        assertEquals(1, again.page<ConversionWebPageFragment>().getCollectionState())
        again.findViewById<View>(R.id.btnCollection).performClick()
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        // The second tap sets the same single row back to 0 rather than adding a new row.
        assertEquals(listOf(0), collected(1002))
    }

    @Test
    fun articlePageAnswersScriptDialogsAndGivesPagesNoLocation() {
        // Only the WebChromeClient installed on the article's WebView is exercised; no page is
        // loaded.
        val client = shadowOf(open(ConversionWebPageFragment::class.java).findViewById<WebView>(R.id.webview)).webChromeClient
        val answers = ArrayList<Boolean>()
        val receiver = JsResult.ResultReceiver { answers += it.result }
        // The alert path needs no view or URL, so null and an empty string are passed; the
        // receiver getting true shows the alert was confirmed automatically.
        assertTrue(client.onJsAlert(null, "", "提示", JsResult(receiver)))
        assertEquals(listOf(true), answers)
        val confirm = JsResult(receiver)
        assertTrue(client.onJsConfirm(null, "", "确定？", confirm))
        // Confirm dialogs are cancelled rather than confirmed.
        assertTrue(shadowOf(confirm).wasCancelled())
        var allowed: Boolean? = null
        // The callback records the allow flag; false shows that geolocation is refused for this
        // origin.
        client.onGeolocationPermissionsShowPrompt("http://news.example", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        assertEquals(false, allowed)
    }

    @Test
    fun favouritesListTheCollectedHeadlinesOnceEachAndOpenOne() {
        // The first load of FirstFragment records 1003 once, and opening the page again records it
        // a second time, leaving two rows.
        loadedList(open(FirstFragment::class.java))
        val activity = open(FirstFragment::class.java)
        loadedList(activity).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        open(shadowOf(activity).nextStartedActivity).findViewById<View>(R.id.btnCollection).performClick()
        // Collecting from the article sets is_collection to 1 on both rows for 1003, so the query
        // returns [1, 1].
        assertEquals(listOf(1, 1), collected(1003))

        val favourites = open(CollectionFragment::class.java)
        val list = favourites.findViewById<RecyclerView>(R.id.rv_news)
        // Despite two stored rows, the favourites list shows the headline once.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("新能源汽车下乡活动启动", list.title(0))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = open(shadowOf(favourites).nextStartedActivity)
        // Tapping the favourite opens the same article URL that tapping it in the news list would.
        assertEquals("${stub.base}/news_common/1003.html", shadowOf(article.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
