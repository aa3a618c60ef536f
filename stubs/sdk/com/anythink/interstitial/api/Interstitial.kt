// Stand-in for the TopOn (AnyThink) ad SDK's interstitial ad (com.anythink.interstitial.api): a load fills
// at once and a show closes at once, so the code that waits for the close goes on.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATInterstitialListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdLoadFail(error: AdError?)
    fun onInterstitialAdClose(info: ATAdInfo?)
}

class ATInterstitial(context: Context, private val placementId: String) {
    private var listener: ATInterstitialListener? = null
    private var ready = false

    fun setAdListener(listener: ATInterstitialListener) {
        this.listener = listener
    }

    fun load() {
        ready = true
        listener?.onInterstitialAdLoaded()
    }

    fun show(activity: Activity) {
        if (!ready) return
        ready = false
        shown.add(placementId)
        listener?.onInterstitialAdClose(ATAdInfo(placementId))
    }

    companion object {
        /** 展示过的广告位，依次记下 */
        @JvmStatic
        val shown = mutableListOf<String>()
    }
}
