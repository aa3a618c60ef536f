/*
 * Hosts the main tab bar and picks one of two tab sets in onCreate: three tabs with home when
 * AdGate.isHomeEnabled() is true, otherwise consult and mine only. Each tab set is created lazily,
 * at most once. Selecting the mine tab shows an interstitial through showInterstitialAd.
 */
package com.evvazo.shishiyu.module.main

import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.PageStarter
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.TopOnInterstitialAd
import com.welsalia.common.util.AdGate
import com.evvazo.shishiyu.databinding.ActivityMainBinding
import statusbar.StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>(), MainViewModel.MainActionListener {

    override val viewModel by viewModel<MainViewModel>()
    private var consultTabs: ConsultMineTabs? = null
    private var homeTabs: HomeConsultMineTabs? = null

    companion object {
        fun start(any: Any) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and finishes
            // any activities above it, instead of stacking a new one.
            PageStarter.from(any).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).startActivity(MainActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(this)
        StatusBarHelper.setLightMode(this)
        viewModel.setActionListener(this)
        // Only one branch runs per creation, so only one controller is attached to tabHost.
        if (AdGate.isHomeEnabled()) {
            ensureHomeTabs()
        } else {
            ensureConsultTabs()
        }
    }

    fun ensureConsultTabs() {
        if (consultTabs == null) {
            val tab = ConsultMineTabs(mViewBinding.tabHost, supportFragmentManager, this)
            tab.setup()
            tab.setOnTabChangedListener { onConsultTabSelected(it) }
            consultTabs = tab
        }
    }

    /**
     * Unlike ensureConsultTabs, this selects tab 1 (consult) on every call, not only the first.
     */
    fun ensureHomeTabs() {
        if (homeTabs == null) {
            val tab = HomeConsultMineTabs(mViewBinding.tabHost, supportFragmentManager, this)
            tab.setup()
            tab.setOnTabChangedListener { onHomeTabSelected(it) }
            homeTabs = tab
        }
        homeTabs?.selectTab(1)
    }

    /**
     * Tags are compared as index strings; "2" is MineFragment in HomeConsultMineTabs.
     */
    fun onHomeTabSelected(tabTag: String?) {
        when (tabTag) {
            "0" -> {}
            "1" -> {}
            "2" -> showInterstitialAd("inter_ad_mine") {}
        }
    }

    /**
     * In ConsultMineTabs, tag "1" is MineFragment, so both tab sets show the same interstitial for
     * the mine tab.
     */
    fun onConsultTabSelected(tabTag: String?) {
        when (tabTag) {
            "0" -> {}
            "1" -> showInterstitialAd("inter_ad_mine") {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.run {
            lifecycleOwner = this@MainActivity
            viewModel = this@MainActivity.viewModel
            page = this@MainActivity
        }
    }

    fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        // A new TopOnInterstitialAd is built on each call; action runs only from the show
        // callback.
        TopOnInterstitialAd(this, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", actionSwitcher).show { action() }
    }
}
