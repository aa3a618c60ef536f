/*
 * Creates TopOn banner views inside caller-supplied containers, keeps them in one list and
 * destroys any that remain when the lifecycle owner reaches ON_DESTROY. loadBanner gives each view
 * its size extras and placement id, sets a source-status listener and a per-banner listener
 * adapter, then attaches the view and starts loading. The adapter passes banner events to the
 * optional caller listener and to the global callback from TopOnCallbackHolder. On a click, the
 * adapter removes and destroys its banner. The helper and every adapter share the tracking list.
 */
package com.welsalia.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import logging.Logger
import callback.TopOnCallbackHolder
import listener.BannerListener

/**
 * Banner广告助手
 */
class BannerAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner
) {

    /** 依附于Activity创建 */
    constructor(mActivity: ComponentActivity) : this(mActivity, mActivity)

    /**
     * Banners this helper still owns; an entry leaves on a click or when all banners are
     * destroyed.
     */
    private val bannerViews = mutableListOf<ATBannerView>()

    init {
        // 监听生命周期，当Activity被销毁时销毁所有广告
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // All other events are ignored, so banners stay alive while the owner is paused or
                // stopped.
                Lifecycle.Event.ON_DESTROY -> destroyAllBanners()
                else -> {}
            }
        })
    }

    /** 加载横幅广告视图 */
    fun loadBanner(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        listener: BannerListener? = null,
    ) {
        val bannerView = ATBannerView(mActivity)

        // 设置广告位宽高，单位是像素
        val bannerWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        // Without an explicit height the banner is a 5:1 strip, e.g. a 1080 px wide screen gives
        // 1080 x 216 px; integer division drops any remainder.
        bannerView.setLocalExtra(
            mapOf(
                "key_width" to bannerWidth,
                "key_height" to (height ?: bannerWidth / 5)
            )
        )

        // 设置广告位id
        bannerView.setPlacementId(placementId)

        bannerView.setAdSourceStatusListener(AdSourceStatusListener())

        // The adapter gets the container and this helper so it can detach and untrack its banner
        // on click.
        bannerView.setBannerAdListener(
            BannerAdListenerAdapter(
                listener = listener,
                bannerView = bannerView,
                container = adContainer,
                helper = this
            )
        )

        adContainer.addView(bannerView)

        // Loading starts only after the view is in the container and both listeners are set.
        bannerView.loadAd()

        bannerViews.add(bannerView)
    }

    /** 销毁所有横幅广告 */
    private fun destroyAllBanners() {
        // Each banner is detached from its current parent before it is destroyed, then the list is
        // emptied so a repeat call does nothing.
        bannerViews.forEach { bannerView ->
            bannerView.parent?.let { parent -> (parent as ViewGroup).removeView(bannerView) }
            bannerView.destroy()
        }
        bannerViews.clear()
    }

    private class AdSourceStatusListener : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {

        }

        override fun onAdSourceAttempt(p0: ATAdInfo?) {
        }

        /**
         * This is the only source-status event that reaches the global callback; the bidding and
         * other source events do nothing.
         */
        override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
            TopOnCallbackHolder.instance.globalCallBack()?.onLoaded(TopOnGlobalCallBack.AdType.BANNER, p0)
        }

        override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {

        }
    }

    private class BannerAdListenerAdapter(
        private val listener: BannerListener?,
        private val bannerView: ATBannerView,
        private val container: FrameLayout,
        private val helper: BannerAdHelper
    ) : ATBannerListener {
        override fun onBannerLoaded() {
            Logger.log("onBannerLoaded")
            listener?.onBannerLoaded()
        }

        override fun onBannerFailed(p0: AdError?) {
            Logger.log("onBannerFailed, p0: ${p0?.fullErrorInfo}")
            listener?.onBannerFailed(p0)
            // A failure goes to the caller listener first, then to the global callback.
            TopOnCallbackHolder.instance.globalCallBack()?.onFail(TopOnGlobalCallBack.AdType.BANNER, p0)
        }

        override fun onBannerClicked(p0: ATAdInfo?) {
            Logger.log("onBannerClicked, p0: $p0")
            // The clicked banner leaves the view and the tracking list before it is destroyed, so
            // the ON_DESTROY cleanup never touches it again.
            container.removeView(bannerView)
            helper.bannerViews.remove(bannerView)
            bannerView.destroy()
            listener?.onBannerClicked(p0)
            TopOnCallbackHolder.instance.globalCallBack()?.onClicked(TopOnGlobalCallBack.AdType.BANNER, p0)
        }

        override fun onBannerShow(p0: ATAdInfo?) {
            Logger.log("onBannerShow, p0: $p0")
            listener?.onBannerShow(p0)
            TopOnCallbackHolder.instance.globalCallBack()?.onShow(TopOnGlobalCallBack.AdType.BANNER, p0)
        }

        override fun onBannerClose(p0: ATAdInfo?) {
            Logger.log("onBannerClose, p0: $p0")
            listener?.onBannerClose(p0)
            TopOnCallbackHolder.instance.globalCallBack()?.onClosed(TopOnGlobalCallBack.AdType.BANNER, p0)
        }

        /**
         * Auto-refresh results reach only the caller listener, not the global callback.
         */
        override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
            Logger.log("onBannerAutoRefreshed, p0: $p0")
            listener?.onBannerAutoRefreshed(p0)
        }

        override fun onBannerAutoRefreshFail(p0: AdError?) {
            Logger.log("onBannerAutoRefreshFail, p0: ${p0?.fullErrorInfo}")
            listener?.onBannerAutoRefreshFail(p0)
        }
    }
}
