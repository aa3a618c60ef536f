/*
 * Runs the splash screen: it gives the base splash flow its ad placements, animates a progress bar
 * from a Timer and chooses where to go once the splash ends. onSplashStart starts a task that
 * raises progress by one every 80 ms while progressRunning is true; the task clears the flag at
 * 80, and onSplashFinish or onSplashAdShow set it again. On a cold launch the first finish with
 * "bg_splash_ad" enabled opens MainActivity but keeps this activity; otherwise it fetches app
 * settings, sets progress to 100, opens MainActivity and finishes. A hot launch just finishes.
 */
package com.evvazo.shishiyu.module.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdGate
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.splash.SplashAdHelper
import com.anythink.core.api.ATAdInfo
import com.evvazo.shishiyu.MyApplication
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.AppOss
import com.evvazo.shishiyu.data.bean.AppOssEntity
import com.evvazo.shishiyu.data.net.ApiRequests
import com.evvazo.shishiyu.data.net.ConvertUtil
import com.evvazo.shishiyu.data.net.GsonSerializer
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.data.net.SerializingResponseConverter
import com.evvazo.shishiyu.module.main.MainActivity

import statusbar.StatusBarHelper

import app.util.toast

import java.util.Timer
import java.util.TimerTask

import okhttp3.Call

/**
 * 闪屏页面
 */
class SplashActivity : AhzySplashActivity() {

    /**
     * Each entry pairs a placement ID and ad type with the string keys that use it; adPlacements
     * hands this list to the base class.
     */
    private val adConfigs = listOf(
        AdPlacement("YOUR_INTERSTITIAL_PLACEMENT_ID", TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_home", "inter_ad_mine", "inter_ad_consult", "inter_ad_tab", "inter_ad_weather", "inter_ad_settings", "inter_ad_back"),
        AdPlacement("YOUR_REWARD_PLACEMENT_ID", TopOnGlobalCallBack.AdType.REWARD, "reward_ad_speed"),
        AdPlacement("YOUR_SPLASH_PLACEMENT_ID", TopOnGlobalCallBack.AdType.SPLASH, "bg_splash_ad", "splash_ad"),
        AdPlacement("YOUR_BANNER_PLACEMENT_ID", TopOnGlobalCallBack.AdType.BANNER, "banner_ad_news", "banner_ad_settings")
    )

    /**
     * Makes the keep-open branch of onSplashFinish run at most once per activity instance.
     */
    private var bgSplashShown = false

    override fun adPlacements(): List<AdPlacement> = adConfigs

    // 标志位：是否启动进度显示效果
    var progressRunning: Boolean = true
    private var timer = Timer()
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null

    private var progress = 0
    private var progressTask = object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Timer runs on a background thread, so each tick moves to the UI thread before
            // touching progress or the views.
            this@SplashActivity.runOnUiThread {
                if (this@SplashActivity.progressRunning) {
                    progress += 1
                    // With 80 ms ticks, progress reaches 80 after about 6.4 s and pauses there
                    // until progressRunning is set true again.
                    if (progress == 80) this@SplashActivity.progressRunning = false
                    // Once resumed, progress keeps counting past 100, but the views stop changing
                    // after 100%.
                    if (progress <= 100) {
                        progressBar?.progress = progress
                        progressText?.text = "$progress%"
                    }
                }
            }
        }
    }

    override fun onSplashStart() {
        super.onSplashStart()
        // First tick right away, then every 80 ms; a TimerTask can be scheduled only once, so this
        // must run at most once per instance.
        timer.schedule(progressTask, 0, 80)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(this)
        StatusBarHelper.setLightMode(this)
        progressText = findViewById<TextView>(R.id.tv_num)
        progressBar = findViewById<ProgressBar>(R.id.pb)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both stops further ticks from reaching this activity's views after it is
        // destroyed.
        timer.cancel()
        progressTask.cancel()
    }

    override fun layoutId(): Int = R.layout.activity_splash

    fun loadAppOss(){
        ApiRequests.createGetRequest(NetConstants.url("https://app-api.backend.example:443/resourceManage/app/auth/app_oss"), "")
            .build().execute(object : SerializingResponseConverter<AppOssEntity?>(GsonSerializer()) {
                // A failed request only shows a toast; no settings are stored.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    this@SplashActivity.toast("网络访问失败")
                }

                @SuppressLint("SetTextI18n")
                @RequiresApi(24)
                override fun onResponse(response: AppOssEntity?, id: Int) {
                    // The response, which may be null, is converted to AppOss and handed to the
                    // application through updateAppOss.
                    val appOss = ConvertUtil<AppOss>(this@SplashActivity).convert(response)
                    (application as MyApplication).updateAppOss(appOss)
                }
            })
    }

    override fun splashPlacementId(): String {
        if (!isHotLaunch()) {
            AdGate.isEnabled("bg_splash_ad")
        }
        // The same splash placement ID is returned on both cold and hot launches.
        return "YOUR_SPLASH_PLACEMENT_ID"
    }

    override fun onSplashFinish() {
        if (!isHotLaunch()) {
            // First cold-launch finish with the key enabled: MainActivity opens while this
            // activity stays, and bgSplashShown sends the next finish to the else branch.
            if (AdGate.isEnabled("bg_splash_ad") && !bgSplashShown) {
                bgSplashShown = true
                MainActivity.start(this)
                progressRunning = true
            } else {
                // The settings fetch starts here, just before MainActivity opens and this activity
                // finishes.
                loadAppOss()
                progress = 100
                progressRunning = true
                MainActivity.start(this)
                finish()
            }
        } else {
            // A hot launch only closes the splash and starts no new screen.
            finish()
        }
    }

    override fun onSplashAdShow(adInfo: ATAdInfo?) {
        super.onSplashAdShow(adInfo)
        // Only hot launches go on to change the progress flag or preload the splash ad.
        if (!isHotLaunch()) return
        if (AdGate.isEnabled("bg_splash_ad") && !bgSplashShown) {
            // 暂停进度条上升
            progressRunning = false
            // Loads the next splash ad ahead of time through SplashAdHelper's shared instance.
            SplashAdHelper.instance.preload(application, "YOUR_SPLASH_PLACEMENT_ID")
        } else {
            // 否则恢复进度条上升
            progressRunning = true
        }
    }

}
