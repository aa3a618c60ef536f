// Stand-in for the TopOn (AnyThink) ad SDK's native ads (com.anythink.nativead.api): a request fills at once
// and reports to its listener; rendering shows the ad view, which has no ad art here.
package com.anythink.nativead.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.AdError

/** 原生广告渲染到的容器 */
class ATNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

interface ATNativeNetworkListener {
    fun onNativeAdLoaded()
    fun onNativeAdLoadFail(p0: AdError?)
}

class NativeAd {
    fun renderAdContainer(view: ATNativeAdView) {
        view.visibility = View.VISIBLE
    }
}

class ATNative(context: Context, placementId: String, private val listener: ATNativeNetworkListener) {
    private var localExtra: Map<String, Any> = emptyMap()
    private var ad: NativeAd? = null

    fun setLocalExtra(extra: Map<String, Any>) {
        localExtra = extra
    }

    fun makeAdRequest() {
        ad = NativeAd()
        listener.onNativeAdLoaded()
    }

    /** 取走已填充的广告 */
    fun getNativeAd(): NativeAd? = ad.also { ad = null }
}
