/*
 * Base splash screen. onCreate sets the layout and calls onSplashStart, which checks the ad
 * switches to decide on a splash ad. The placement whose id matches splashPlacementId supplies the
 * switch names, and if none is on, onSplashFinish runs at once. Otherwise an ad is loaded and
 * shown over the content view, and either a no-ad error or the ad's dismissal ends the splash.
 */
package com.welsalia.common.module

import android.os.Bundle
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.util.AdGate
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * 闪屏页基类：加载 [layoutId] 后开始闪屏（[onSplashStart]）。
 * 开屏广告位 [splashPlacementId] 在 [adPlacements] 里登记的开关有一个开着时，拉取开屏广告铺满页面展示
 * （展示时回调 [onSplashAdShow]），广告关闭或拉取失败后、或不出广告时直接进入 [onSplashFinish]。
 */
abstract class AhzySplashActivity : BaseActivity() {

    /** 广告位：广告位 id、类型，以及使用它的开关 */
    class AdPlacement(val placementId: String, val type: TopOnGlobalCallBack.AdType, vararg val switches: String)

    abstract fun layoutId(): Int

    /** 应用用到的广告位 */
    abstract fun adPlacements(): List<AdPlacement>

    /** 开屏广告位 id */
    abstract fun splashPlacementId(): String

    /** 闪屏结束（广告关闭、失败或不出广告） */
    abstract fun onSplashFinish()

    /** 开屏广告展示 */
    open fun onSplashAdShow(adInfo: ATAdInfo?) {}

    /** 是否为应用从后台回到前台时打开的闪屏 */
    fun isHotLaunch(): Boolean = intent.getBooleanExtra(EXTRA_HOT_LAUNCH, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        onSplashStart()
    }

    open fun onSplashStart() {
        val placementId = splashPlacementId()
        // A placement missing from adPlacements gives an empty switch list, and none on an empty
        // list is true, so that splash never shows an ad.
        val switches = adPlacements().firstOrNull { it.placementId == placementId }?.switches.orEmpty()
        // During an audit AdGate reports every switch off, so the splash ends here.
        if (switches.none { AdGate.isEnabled(it) }) {
            onSplashFinish()
            return
        }
        // lateinit lets the listener refer to the ad object that is built together with it.
        lateinit var ad: ATSplashAd
        ad = ATSplashAd(this, placementId, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // The ad is not shown if the activity is already finishing when it arrives.
                if (!isFinishing) ad.show(this@AhzySplashActivity, findViewById<ViewGroup>(android.R.id.content))
            }

            override fun onNoAdError(error: AdError?) = onSplashFinish()

            override fun onAdShow(info: ATAdInfo?) = onSplashAdShow(info)

            override fun onAdDismiss(info: ATAdInfo?) = onSplashFinish()
        })
        ad.loadAd()
    }

    companion object {
        /**
         * isHotLaunch reads this Intent extra; when it is absent the launch counts as a cold
         * start.
         */
        const val EXTRA_HOT_LAUNCH = "hot_launch"
    }
}
