/*
 * Builds an ATNative request on each call, renders the loaded ad into the caller's ATNativeAdView,
 * then forwards the outcome to an optional listener. show fills in the screen width and passes no
 * extras.
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener

/**
 * 原生（自渲染）广告助手：拉取广告位的原生广告，渲染到 [ATNativeAdView]。
 */
class NativeAdHelper(private val activity: Activity) {

    /**
     * 拉取 [placementId] 的原生广告，按宽 [adWidth] 像素渲染到 [nativeAdView]，结果回调 [callback]
     * @param localMap 额外的本地参数
     * @param customMap 自定义参数（留给聚合平台的分组规则，这里不用）
     */
    fun loadNativeAd(
        placementId: String,
        nativeAdView: ATNativeAdView,
        adWidth: Int,
        localMap: Map<String, Any>?,
        customMap: Map<String, Any>?,
        callback: ATNativeNetworkListener?
    ) {
        // lateinit lets the listener refer to native, which is assigned only after the constructor
        // returns; the load callback comes later.
        lateinit var native: ATNative
        native = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Rendering happens before the caller hears of success. A null ad skips rendering
                // but is still reported as loaded.
                native.getNativeAd()?.renderAdContainer(nativeAdView)
                callback?.onNativeAdLoaded()
            }

            override fun onNativeAdLoadFail(p0: AdError?) {
                callback?.onNativeAdLoadFail(p0)
            }
        })
        // The map plus operator lets key_width replace any entry with the same key in localMap.
        native.setLocalExtra(localMap.orEmpty() + ("key_width" to adWidth))
        native.makeAdRequest()
    }

    /** 拉取 [placementId] 的原生广告，按屏宽渲染到 [nativeAdView] */
    fun show(placementId: String, nativeAdView: ATNativeAdView) {
        loadNativeAd(placementId, nativeAdView, activity.resources.displayMetrics.widthPixels, null, null, null)
    }
}
