/*
 * Checks how the interstitial and rewarded ad wrappers decide whether to ask for an ad and when to
 * run the caller's action. AdGate holds the remote switch map and the auditing flag. A static flag
 * on ATRewardVideoAd decides whether the rewarded ad plays to the end. The After hook resets both,
 * because they are shared state that would otherwise carry into later tests.
 */
package com.welsalia.common.topon

import android.app.Activity
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.welsalia.common.util.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopOnAdTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun reset() {
        ATRewardVideoAd.playToEnd = true
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
    }

    /**
     * Returns true only if the callback reported a reward. Reading the result right after show
     * relies on the callback having already run.
     */
    private fun rewardedRuns(switcher: String): Boolean {
        var ran = false
        TopOnRewardedAd(activity, "placement", switcher).show { if (it) ran = true }
        return ran
    }

    @Test
    fun interstitialRunsItsActionAfterTheAd() {
        AdGate.update(mapOf("inter_ad_tab" to "1"), auditing = false, homeEnabled = false)
        var runs = 0
        TopOnInterstitialAd(activity, "placement", "inter_ad_tab").show { runs++ }
        // The interstitial runs the action exactly once after its ad.
        assertEquals(1, runs)
    }

    @Test
    fun rewardedRunsOnlyWhenRewardedAndTheSwitchDecidesWhetherAnAdIsAskedFor() {
        AdGate.update(mapOf("reward_ad_speed" to "1", "reward_off" to "0"), auditing = false, homeEnabled = false)
        assertEquals(true, rewardedRuns("reward_ad_speed"))
        ATRewardVideoAd.playToEnd = false
        // When the ad stops before the end, the callback gets false and the action is skipped.
        assertEquals(false, rewardedRuns("reward_ad_speed"))
        // 开关关着、未下发或审核中不拉广告，动作直接执行
        assertEquals(true, rewardedRuns("reward_off"))
        assertEquals(true, rewardedRuns("reward_unknown"))
        // The same switch that demanded an ad above is now ignored because auditing is true.
        AdGate.update(mapOf("reward_ad_speed" to "1"), auditing = true, homeEnabled = false)
        assertEquals(true, rewardedRuns("reward_ad_speed"))
    }
}
