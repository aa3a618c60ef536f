/*
 * Shows the "mine" settings page: it binds itself and its view model into the data-binding layout,
 * loads a native banner ad into the ad container and can show a back button. The companion's
 * backBtnVisible flag carries a one-shot request from setBackBtnVisibleFor to the next
 * onViewCreated, where applyBackButtonState uses it and clears it. The weather switch is read from
 * AppSettings in onResume and written back in onPause, so the stored value follows the switch
 * across visits.
 */
package com.evvazo.shishiyu.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.welsalia.base.util.PageStarter
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdGate
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.evvazo.shishiyu.databinding.FragmentMineBinding
import com.evvazo.shishiyu.module.consult.CollectionFragment
import com.evvazo.shishiyu.module.main.MainActivity

import statusbar.StatusBarHelper
import storage.AppSettings
import util.DimenUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 我的
 */
class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    companion object MineFragmentHelper {
        /**
         * Shared by every instance; set by setBackBtnVisibleFor and reset to false by
         * applyBackButtonState after the button has been shown.
         */
        var backBtnVisible = false

        // 跳转到本页面, 并设置是否显示返回按钮
        fun setBackBtnVisibleFor(any: Any, visible: Boolean) {
            PageStarter.from(any).startFragment(MineFragment::class.java)
            // Assigned after startFragment is called; the flag is read later, in onViewCreated,
            // through applyBackButtonState.
            backBtnVisible = visible
        }
    }

    /**
     * Created on the first banner load and reused by later calls to loadBannerAd.
     */
    private var adLoader: NativeAdHelper? = null

    /**
     * The fragment's arguments Bundle, which may be null, is handed to Koin as the view model's
     * parameter.
     */
    override val viewModel: MineViewModel by viewModel { parametersOf(arguments) }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        StatusBarHelper.setTranslucentStatus(requireActivity())
        StatusBarHelper.setLightMode(activity)
        // The lifecycle owner lets the layout follow lifecycle-aware data, and the page and
        // viewModel variables let the XML call this fragment's handlers.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        loadBannerAd()
        // Runs after the binding is set up, because it changes btnBack's visibility.
        applyBackButtonState()
    }

    fun readSwitchState(): Boolean {
        // Returns false when the fragment has no context, so onResume then shows the switch as
        // off.
        val ctx = context ?: return false
        return AppSettings.WeatherSwitch.isEnabled(ctx)
    }

    fun openCollection() {
        CollectionFragment.start(this)
    }

    fun onClickBack() {
        openMain()
    }

    override fun openMain() {
        MainActivity.start(this)
    }

    fun saveSwitchState() {
        // Does nothing when detached; otherwise it stores the switch's current checked state.
        val ctx = context ?: return
        AppSettings.WeatherSwitch.setEnabled(ctx, mViewBinding.swChecked.isChecked)
    }

    fun loadBannerAd() {
        if (activity == null) return
        // The ad is requested only when AdGate reports the "banner_ad_settings" key as enabled.
        if (AdGate.isEnabled("banner_ad_settings")) {
            if (adLoader == null) {
                adLoader = NativeAdHelper(requireActivity())
            }
            // The full screen width is passed as the ad width.
            val width = DimenUtil.getScreenWidth(requireContext())
            adLoader!!.loadNativeAd("YOUR_BANNER_PLACEMENT_ID", mViewBinding.adContainer, width, null, null, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    launch {
                        // adFrame becomes visible only after a successful load, 500 ms later; a
                        // failed load leaves it unchanged.
                        delay(500)
                        mViewBinding.adFrame.visibility = View.VISIBLE
                    }
                }
                override fun onNativeAdLoadFail(adError: AdError?) {}
            })
        }
    }

    fun applyBackButtonState() {
        if (backBtnVisible) {
            mViewBinding.btnBack.visibility = View.VISIBLE
            // Clearing the flag means a later open without setBackBtnVisibleFor(…, true) leaves
            // the button as the layout sets it.
            backBtnVisible = false
        }
    }

    /**
     * Lazy loading is off and lazyLoad is empty, so all setup happens in onViewCreated.
     */
    override fun isLazyLoad(): Boolean = false

    override fun storeType(): StoreType = StoreType.ERMA

    override fun versionView(): TextView = mViewBinding.versionTv

    override fun onClickEmail(view: View) {
        super.onClickEmail(view)
    }

    override fun onClickVersion(view: View) {
        super.onClickVersion(view)
    }

    override fun lazyLoad() {
    }

    override fun onClickUserAgreement(view: View) {
        super.onClickUserAgreement(view)
    }

    override fun onClickPrivacyPolicy(view: View) {
        super.onClickPrivacyPolicy(view)
    }

    override fun onClickFeedback(view: View) {
        super.onClickFeedback(view)
    }

    override fun onPause() {
        super.onPause()
        saveSwitchState()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the switch shows the stored value each time the page
        // returns.
        mViewBinding.swChecked.isChecked = readSwitchState()
    }
}
