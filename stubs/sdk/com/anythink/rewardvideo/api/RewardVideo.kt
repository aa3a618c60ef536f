// Stand-in for the TopOn (AnyThink) ad SDK's rewarded video (com.anythink.rewardvideo.api): a load fills at
// once and a show closes at once; the reward is given when the video is played to the end ([playToEnd]).
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATRewardVideoListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdFailed(error: AdError?)
    fun onReward(info: ATAdInfo?)
    fun onRewardedVideoAdClosed(info: ATAdInfo?)
}

class ATRewardVideoAd(context: Context, private val placementId: String) {
    private var listener: ATRewardVideoListener? = null
    private var ready = false

    fun setAdListener(listener: ATRewardVideoListener) {
        this.listener = listener
    }

    fun load() {
        ready = true
        listener?.onRewardedVideoAdLoaded()
    }

    fun show(activity: Activity) {
        if (!ready) return
        ready = false
        val info = ATAdInfo(placementId)
        if (playToEnd) listener?.onReward(info)
        listener?.onRewardedVideoAdClosed(info)
    }

    companion object {
        /** 看完视频才给奖励；false 时视频中途关掉 */
        @JvmField
        var playToEnd = true
    }
}
