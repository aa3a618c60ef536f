/*
 * Walks the real app from its launcher activity. Each page is built with Robolectric, given time
 * for stub-server replies and printed. The next page comes from the intent the previous page
 * started, and taps are simulated by clicking views found by ID or text.
 */
package com.evvazo.shishiyu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.module.main.MainActivity
import com.evvazo.shishiyu.module.splash.SplashActivity
import com.welsalia.common.util.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 启动应用：起桩服务器，打开清单里的启动页，跟随每页打开的下一页，打印每页显示的内容（页面类名与可见文字，[选中项]）。
 * 运行：mvn -B -o -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @get:Rule
    val stub = StubServerRule()

    @After
    fun tearDown() {
        // AdGate is global; resetting it keeps the splash's config from leaking into later tests.
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // Throws if Koin was not started, so this checks that the application started it.
        GlobalContext.get()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        assertEquals(SplashActivity::class.java, splash.javaClass)
        // 闪屏拉取应用配置后打开主页并关闭
        idleUntil { AdGate.isEnabled("inter_ad_mine") }
        // The splash finishes itself once it has started the main page.
        assertTrue(splash.isFinishing)
        val main = open(next(splash)) as MainActivity
        // 资讯页：天气面板 → 天气页 → 城市；一条资讯 → 文章页
        assertEquals(1, main.mViewBinding.tabHost.currentTab)
        main.requireViewById<View>(R.id.fmWeather).performClick()
        val weather = open(next(main))
        weather.requireViewById<View>(R.id.tvCity).performClick()
        open(next(weather))
        val news = main.requireViewById<RecyclerView>(R.id.rv_news)
        // Second news row. It must already be laid out, or the holder lookup returns null.
        news.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        open(next(main)).requireViewById<View>(R.id.btnCollection).performClick()
        // 首页：视频页
        main.mViewBinding.tabHost.currentTab = 0
        settle()
        show(main)
        // 我的：先要插屏，再显示；我的收藏
        main.mViewBinding.tabHost.currentTab = main.mViewBinding.tabHost.childCount - 1
        settle()
        show(main)
        // FIND_VIEWS_WITH_TEXT matches substrings and ignores case; the first match is clicked.
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "我的收藏", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        open(next(main))
    }

    /**
     * Takes the next recorded started intent; !! fails when none was started.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // The intent's component names the class, so any page can be opened without knowing its
        // type. setup() drives the page through create, start, resume and visible.
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(clazz, intent).setup().get().also { settle(); show(it) }
    }

    /** 等页面的请求从桩服务器回来 */
    private fun settle() {
        // About 500 ms of real time. Each pass lets background request threads run, then drains
        // whatever they posted to the main looper.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun show(activity: Activity) {
        val page = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(android.R.id.content)
        println("== ${activity.javaClass.simpleName}" + (page?.let { " (${it.javaClass.simpleName})" } ?: ""))
        val texts = texts(activity.window.decorView)
        if (texts.isNotEmpty()) println("   " + texts.joinToString(" | "))
    }

    /**
     * isLaidOut guards the size test, so a view that has never been laid out still counts.
     */
    private fun texts(view: View): List<String> = when {
        // 布局后没有面积的视图（如随 gone 的按钮缩为一点的字）看不见
        !view.isShown || view.isLaidOut && (view.width == 0 || view.height == 0) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }.map { if (view.isSelected) "[$it]" else it }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
