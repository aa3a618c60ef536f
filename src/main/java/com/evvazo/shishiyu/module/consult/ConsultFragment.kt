/*
 * Home news screen made of a ViewPager with six category tabs linked to a TabLayout, an optional
 * weather area and a native banner ad. onActivityCreated binds the page and the viewModel, builds
 * the tabs through initTab, then requests the home interstitial and loads the banner.
 * Interstitials, each keyed by name, are also requested on every page change and on a click on the
 * pager. The weather area follows the stored AppSettings weather switch, which initTab and
 * onResume read. hideWeather turns that switch off and hides the area at once.
 */
package com.evvazo.shishiyu.module.consult

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welsalia.base.util.PageStarter
import com.welsalia.common.util.AdGate
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.evvazo.shishiyu.databinding.FragmentConsultBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.list.FifthFragment
import com.evvazo.shishiyu.module.consult.list.FirstFragment
import com.evvazo.shishiyu.module.consult.list.FourthFragment
import com.evvazo.shishiyu.module.consult.list.SecondFragment
import com.evvazo.shishiyu.module.consult.list.SixthFragment
import com.evvazo.shishiyu.module.consult.list.ThirdFragment
import com.evvazo.shishiyu.module.mine.MineFragment
import com.evvazo.shishiyu.module.weather.WeatherFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSettings
import util.DimenUtil

class ConsultFragment : MYBaseFragment<FragmentConsultBinding, ConsultViewModel>() {

    override val viewModel by viewModel<ConsultViewModel>()

    /**
     * Returns null when the fragment has no context, and callers then leave the weather area's
     * visibility as it is.
     */
    fun isWeatherOn(): Boolean? {
        context?.let {
            return AppSettings.WeatherSwitch.isEnabled(it)
        }
        return null
    }

    /**
     * Created on the first banner load and reused by later calls.
     */
    var bannerAdHelper: NativeAdHelper? = null

    fun initTab() {
        val names = listOf("推荐", "时事","财经", "科技", "思想", "生活")

        // With the limit set to the tab count (6), every page is kept alive once it has been
        // created instead of being destroyed when swiped away.
        mViewBinding.viewPager.offscreenPageLimit = names.size
        // With this behavior only the visible page reaches RESUMED; the other pages stop at
        // STARTED.
        mViewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = names.size

            // Positions 0 to 4 map to their own fragments, and any other position, which in
            // practice is 5, gives SixthFragment, matching the order of names.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        FirstFragment()
                    }
                    1 -> {
                        SecondFragment()
                    }
                    2 -> {
                        ThirdFragment()
                    }
                    3 -> {
                        FourthFragment()
                    }
                    4 -> {
                        FifthFragment()
                    }
                    else -> {
                        SixthFragment()
                    }
                }
            }

            // Indexes the same names list, so each tab label matches the page that getItem builds
            // for that position.
            override fun getPageTitle(position: Int): CharSequence = names[position]
        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // Called on every page selection; the empty callback means nothing happens after
                // the ad.
                showInterstitialAd("inter_ad_consult") {}
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Builds the tabs from the adapter's getPageTitle, so it has to run after the adapter has
        // been set.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)

        mViewBinding.viewPager.currentItem = 0//设置TabLayout选中第一项

        mViewBinding.viewPager.setOnClickListener {
            showInterstitialAd("inter_ad_tab") {}
        }

        super.onResume()
        // Null means there is no context, so the visibility is left unchanged.
        isWeatherOn()?.let {
            if (!it) {
                mViewBinding.fmWeather.visibility = View.GONE
            }
            if (it) {
                mViewBinding.fmWeather.visibility = View.VISIBLE
            }
        }
    }

    fun hideWeather(){
        // Saving the switch as off keeps the area hidden when onResume rereads it later.
        context?.let { AppSettings.WeatherSwitch.setEnabled(it, false) }
        mViewBinding.fmWeather.visibility = View.GONE
    }

    fun openMineTab(){
        MineFragment.setBackBtnVisibleFor(this@ConsultFragment, true)
    }

    fun openWeather(){
        WeatherFragment.start(this@ConsultFragment)
    }

    //广告加载后延迟0.5秒显示
    fun loadBannerAd() {
        // Stops when the fragment is detached, because requireActivity and requireContext below
        // would throw.
        if (activity == null) {
            return
        }
        // The banner is loaded only when the gate named banner_ad_news is enabled.
        if (AdGate.isEnabled("banner_ad_news")) {
            if (bannerAdHelper == null) {
                bannerAdHelper = NativeAdHelper(requireActivity())
            }
            // The ad is requested at the full screen width reported by DimenUtil.
            val width = DimenUtil.getScreenWidth(requireContext())
            bannerAdHelper!!.loadNativeAd(
                "YOUR_NATIVE_PLACEMENT_ID",
                mViewBinding.adContainer,
                width,
                null,
                null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoadFail(adError: AdError?) {
                    }

                    // Shows adFrame 500 ms after a successful load; when the load fails, the frame
                    // keeps its layout visibility.
                    override fun onNativeAdLoaded() {
                        launch {
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                        }
                    }

                })

        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        // The tabs are built before the interstitial and the banner are requested.
        initTab()

        showInterstitialAd("inter_ad_home") {}
        loadBannerAd()

    }

    override fun onResume() {
        super.onResume()
        // Rereads the switch on every resume, so a change made while the fragment was paused shows
        // as soon as it returns.
        isWeatherOn()?.let {
            if (!it) {
                mViewBinding.fmWeather.visibility = View.GONE
            }
            if (it) {
                mViewBinding.fmWeather.visibility = View.VISIBLE
            }
        }

    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    companion object {
        fun start(any: Any) {
            PageStarter.from(any).startFragment(ConsultFragment::class.java)
        }
    }

}
