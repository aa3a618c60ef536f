/*
 * Wraps an action with one interstitial ad: the action runs when the switch is off, when loading
 * fails, or when the shown ad closes.
 */
package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.common.util.AdGate

/**
 * 插屏广告：广告位 [actionSwitcher] 开着时拉取一张插屏展示，关闭（或拉取失败）后执行动作；开关关着时直接执行。
 */
class TopOnInterstitialAd(
    private val activity: Activity,
    private val placementId: String,
    private val actionSwitcher: String
) {

    fun show(action: () -> Unit) {
        if (!AdGate.isEnabled(actionSwitcher)) {
            action()
            return
        }
        // Each call makes a new ad object, and nothing is kept between shows.
        val ad = ATInterstitial(activity, placementId)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                ad.show(activity)
            }

            override fun onInterstitialAdLoadFail(error: AdError?) {
                // A failed load still runs the action, so the user is not held up by a missing ad.
                action()
            }

            override fun onInterstitialAdClose(info: ATAdInfo?) {
                // Closing the ad is the normal path to the action after it was shown.
                action()
            }
        })
        ad.load()
    }
}
