// Stand-in for the TopOn (AnyThink) ad SDK's splash ad (com.anythink.splashad.api): a load fills at once.
package com.anythink.splashad.api

import android.content.Context

class ATSplashAd(context: Context, val placementId: String) {
    private var ready = false

    fun loadAd() {
        ready = true
    }

    fun isAdReady(): Boolean = ready
}
