/*
 * Base activity for screens that have a view binding and a ViewModel. On create it makes the
 * status bar translucent with dark text. It also gives subclasses three ad helpers, each gated or
 * labelled by a switch name: interstitial, rewarded and native.
 */
package com.evvazo.shishiyu.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.TopOnInterstitialAd
import com.welsalia.common.topon.TopOnRewardedAd
import com.welsalia.common.util.AdGate
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.nativead.api.ATNativeAdView
import statusbar.StatusBarHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    /**
     * Created on the first getNativeAdHelper call and then reused for the life of this activity.
     */
    private val lazyNativeAdHelper by lazy {
        NativeAdHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(this) // 全透明
        StatusBarHelper.setLightMode(this) // 设置状态栏文字颜色为黑色
    }

    fun getNativeAdHelper(): NativeAdHelper = lazyNativeAdHelper

    /**
     * Each call builds a new interstitial object. The action runs from inside the show callback,
     * so it happens after the ad step rather than right away.
     */
    fun showInterstitialAd(actionSwitcher:String,action:()->Unit){
        //拉获一张插屏
        val ad = TopOnInterstitialAd(this,"b670885f4f10ea",actionSwitcher)
        ad.show {
            action()
        }
    }

    fun showRewardedAd(actionSwitcher: String, action: () -> Unit) {
        //拉获一张激励广告
        val ad = TopOnRewardedAd(this, "b670885f632d4b", actionSwitcher)
        ad.show {
            if (it) action()
        }
    }

    /**
     * 显示原生广告
     */
    fun showNativeAd(actionSwitcher:String,atNativeAdView: ATNativeAdView) {
        // Both checks return silently, leaving the given view untouched. The native helper is only
        // created if both checks pass.
        if (AdGate.isAdsDisabled()) return
        //变现开关
        if (!AdGate.isEnabled(actionSwitcher)) return
        getNativeAdHelper().show("b670885f58325b",atNativeAdView)
    }

}
