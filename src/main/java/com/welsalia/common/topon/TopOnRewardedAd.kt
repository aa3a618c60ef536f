/*
 * Shows a rewarded video and reports whether the user earned the reward. The flag set by onReward
 * is read when the ad closes, so closing before any reward callback reports false.
 */
package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.common.util.AdGate

/**
 * 激励广告：广告位 [actionSwitcher] 开着时拉取激励视频展示，关闭后回调是否获得奖励（拉取失败为 false）；
 * 开关关着时不看广告，直接回调 true。
 */
class TopOnRewardedAd(
    private val activity: Activity,
    private val placementId: String,
    private val actionSwitcher: String
) {

    fun show(result: (Boolean) -> Unit) {
        if (!AdGate.isEnabled(actionSwitcher)) {
            // With the switch off, which is always the case during an audit, the caller counts as
            // rewarded without seeing an ad.
            result(true)
            return
        }
        val ad = ATRewardVideoAd(activity, placementId)
        // Local to this call and captured by the listener, so each show starts at false.
        var rewarded = false
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                ad.show(activity)
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                // A failed load reports false, unlike a switched-off placement.
                result(false)
            }

            override fun onReward(info: ATAdInfo?) {
                rewarded = true
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
                result(rewarded)
            }
        })
        ad.load()
    }
}
