/*
 * Robolectric tests of SplashActivity. While a splash ad is up it shows rising progress, then
 * starts MainActivity after the ad's display time, and the config it fetches from the stub is
 * applied to AdGate. A second test restarts the application with the config request left
 * unanswered, checking that the config stored by the earlier fetch decides both the splash wait
 * and the main tabs. A third points the client at an unreachable address and expects the failure
 * toast.
 */
package com.evvazo.shishiyu.module.splash

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import com.anythink.splashad.api.ATSplashAd
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.module.main.MainActivity
import com.welsalia.common.util.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @After
    fun tearDown() {
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
    }

    @Test
    fun progressRisesWhileTheSplashAdShowsThenTheFetchedConfigIsAppliedAndMainOpens() {
        // Only splash_ad is on, so the splash waits for the ad instead of moving on at once.
        AdGate.update(mapOf("splash_ad" to "1"), auditing = false, homeEnabled = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val bar = splash.findViewById<ProgressBar>(R.id.pb)
        // Progress advances over time; once it reaches 3, the label must show the same value as a
        // percentage, for example 3 shown as "3%".
        idleUntil { bar.progress >= 3 }
        assertEquals("${bar.progress}%", splash.findViewById<TextView>(R.id.tv_num).text)
        // No activity has started while the ad is still showing.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Advancing by the ad's full display time ends the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.DISPLAY_MILLIS))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The fetched config arrives asynchronously, and home and inter_ad_mine turn on only after
        // it is applied.
        idleUntil { AdGate.isHomeEnabled() }
        assertTrue(AdGate.isEnabled("inter_ad_mine"))
    }

    @Test
    fun theFetchedConfigurationIsWhatTheNextStartUsesBeforeItsOwnAnswerComes() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Without splash_ad, the first start goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        idleUntil { AdGate.isHomeEnabled() }
        // 下次启动：新进程里 AdGate 回到默认，这次的配置接口不答
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
        val app = RuntimeEnvironment.getApplication()
        // Runs the Application through terminate and create again, as the next process start
        // would.
        app.onTerminate()
        app.onCreate()
        // The handler returns null, so this time the config request gets no answer.
        stub.server.handle("/resourceManage/app/auth/app_oss") { _, _ -> null }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val bar = splash.findViewById<ProgressBar>(R.id.pb)
        idleUntil { bar.progress >= 3 }
        // This start still waits for a splash ad and later opens MainActivity with three tabs, so
        // the config saved by the first fetch was applied again.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.DISPLAY_MILLIS))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val tabs = main.mViewBinding.tabHost
        assertEquals(listOf("首页", "资讯", "我的"), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tab_title).text.toString() })
    }

    @Test
    fun failedFetchSaysSo() {
        // Nothing listens on port 1 of the loopback address, so the connection fails.
        System.setProperty(NetConstants.SERVER_PROPERTY, "http://127.0.0.1:1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络访问失败", ShadowToast.getTextOfLatestToast())
    }
}
