// Stand-in for the TopOn (AnyThink) ad SDK's splash ad (com.anythink.splashad.api): a load fills at once;
// a shown ad has no art, reports its show and closes when its display time is over.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATSplashAdListener {
    fun onAdLoaded(isTimeout: Boolean)
    fun onNoAdError(error: AdError?)
    fun onAdShow(info: ATAdInfo?)
    fun onAdDismiss(info: ATAdInfo?)
}

class ATSplashAd @JvmOverloads constructor(
    context: Context,
    val placementId: String,
    private val listener: ATSplashAdListener? = null
) {
    private var ready = false

    fun loadAd() {
        ready = true
        listener?.onAdLoaded(false)
    }

    fun show(activity: Activity, container: ViewGroup?) {
        if (!ready) return
        ready = false
        val info = ATAdInfo(placementId)
        listener?.onAdShow(info)
        Handler(Looper.getMainLooper()).postDelayed({ listener?.onAdDismiss(info) }, DISPLAY_MILLIS)
    }

    companion object {
        /** 开屏广告的展示时长 */
        const val DISPLAY_MILLIS = 5000L
    }
}
