/*
 * Base fragment that adds ad helpers and status bar setup on top of BaseVMFragment. Rewarded ads
 * run the action only when the ad reports success. Interstitial ads run the action every time the
 * callback fires. Native ads pass two AdGate checks before rendering through a shared helper. The
 * status bar is made translucent once the activity exists, and subclasses can opt into top
 * padding.
 */
package com.evvazo.shishiyu.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.TopOnInterstitialAd
import com.welsalia.common.topon.TopOnRewardedAd
import com.welsalia.common.util.AdGate
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.nativead.api.ATNativeAdView
import statusbar.StatusBarHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Built on first access, which calls requireActivity; that throws if the fragment is not
     * attached, so the first use must happen while it is.
     */
    @JvmField
    val adHelper: Lazy<NativeAdHelper> = lazy { NativeAdHelper(requireActivity()) }

    open val statusBarPaddingEnable = false

    fun getAdHelper(): NativeAdHelper {
        return adHelper.value
    }

    /**
     * 加载激励广告
     *
     * 结果为成功时回调 [action]
     */
    fun showRewardedAd(actionSwitcher: String, action: () -> Unit) {
        TopOnRewardedAd(requireActivity(), "YOUR_REWARDED_PLACEMENT_ID", actionSwitcher).show {
            // The callback's Boolean gates the action; false skips it.
            if (it) {
                action()
            }
        }
    }

    /**
     * 加载插屏广告
     */
    fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        TopOnInterstitialAd(requireActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID", actionSwitcher).show {
            // The callback result is ignored, so the action always runs.
            action()
        }
    }

    /**
     * 自渲染广告
     * 渲染到[atNativeAdView]
     */
    fun showNativeAd(actionSwitcher: String, atNativeAdView: ATNativeAdView) {
        // The global switch is checked first, then the per-switcher flag. Either check failing
        // returns before the helper is touched, so it stays uncreated.
        if (AdGate.isAdsDisabled()) {
            return
        }
        if (!AdGate.isEnabled(actionSwitcher)) {
            return
        }

        getAdHelper().show(
            "YOUR_NATIVE_PLACEMENT_ID", atNativeAdView
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //沉浸式状态栏

        StatusBarHelper.setTranslucentStatus(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //刘海屏适配
        if (statusBarPaddingEnable) {
            // setPadding sets all four sides, so any left, right or bottom padding on the root
            // view is reset to zero.
            getView()?.setPadding(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)
        }
    }

    fun onViewClicked(view: View) {
        handleViewClick()
    }
}
