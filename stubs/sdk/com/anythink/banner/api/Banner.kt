// Stand-in for the TopOn (AnyThink) ad SDK's banner (com.anythink.banner.api): a load fills at once and
// reports to the banner listener and the ad-source status listener.
package com.anythink.banner.api

import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

interface ATBannerListener {
    fun onBannerLoaded()
    fun onBannerFailed(p0: AdError?)
    fun onBannerClicked(p0: ATAdInfo?)
    fun onBannerShow(p0: ATAdInfo?)
    fun onBannerClose(p0: ATAdInfo?)
    fun onBannerAutoRefreshed(p0: ATAdInfo?)
    fun onBannerAutoRefreshFail(p0: AdError?)
}

class ATBannerView(context: Context) : FrameLayout(context) {
    private var placementId = ""
    private var localExtra: Map<String, Any> = emptyMap()
    private var statusListener: ATAdSourceStatusListener? = null
    private var bannerListener: ATBannerListener? = null

    fun setLocalExtra(extra: Map<String, Any>) {
        localExtra = extra
    }

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
    }

    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        statusListener = listener
    }

    fun setBannerAdListener(listener: ATBannerListener) {
        bannerListener = listener
    }

    /**
     * Reports a show along with the load though nothing is drawn, where the real SDK reports a
     * show only once the banner is displayed; the local extra is never read.
     */
    fun loadAd() {
        val info = ATAdInfo(placementId)
        statusListener?.onAdSourceAttempt(info)
        statusListener?.onAdSourceLoadFilled(info)
        bannerListener?.onBannerLoaded()
        bannerListener?.onBannerShow(info)
    }

    fun destroy() {
        bannerListener = null
        statusListener = null
    }
}
