/*
 * Singleton that starts loading a splash ad for a placement without a listener, so no code is told
 * when loading ends.
 */
package com.welsalia.topon.module.splash

import android.content.Context
import com.anythink.splashad.api.ATSplashAd

/**
 * 开屏广告预加载：提前拉好广告位的开屏广告，应用从后台回到前台时直接可用
 */
class SplashAdHelper private constructor() {

    /** 预加载 [placementId] 的开屏广告 */
    fun preload(context: Context, placementId: String) {
        ATSplashAd(context, placementId).loadAd()
    }

    companion object {
        @JvmStatic
        val instance = SplashAdHelper()
    }
}
