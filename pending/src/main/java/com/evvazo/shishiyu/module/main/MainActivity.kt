package com.evvazo.shishiyu.module.main

import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.LogUtil
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.TopOnInterstitialAd
import com.welsalia.common.util.AdGate
import com.evvazo.shishiyu.databinding.ActivityMainBinding
import statusbar.StatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>(), MainViewModel.MainActionListener {

    private val mainViewModel by viewModel<MainViewModel>()
    private var consultTabs: ConsultMineTabs? = null
    private var homeTabs: HomeConsultMineTabs? = null

    companion object {
        fun launch(any: Any) {
            LogUtil.from(any).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).startActivity(MainActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(this)
        StatusBarHelper.setStatusBarLightMode(this)
        getViewModel().setActionListener(this)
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

    fun ensureHomeTabs() {
        if (homeTabs == null) {
            val tab = HomeConsultMineTabs(mViewBinding.tabHost, supportFragmentManager, this)
            tab.setup()
            tab.setOnTabChangedListener { onHomeTabSelected(it) }
            homeTabs = tab
        }
        homeTabs?.selectTab(1)
    }

    fun onHomeTabSelected(tabTag: String?) {
        when (tabTag) {
            "0" -> {}
            "1" -> {}
            "2" -> showInterstitialAd("inter_ad_mine") {}
        }
    }

    fun onConsultTabSelected(tabTag: String?) {
        when (tabTag) {
            "0" -> {}
            "1" -> {}
            "2" -> showInterstitialAd("inter_ad_mine") {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.run {
            lifecycleOwner = this@MainActivity
            viewModel = this@MainActivity.getViewModel()
            page = this@MainActivity
        }
    }

    override fun getViewModel(): MainViewModel {
        return mainViewModel
    }

    fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        TopOnInterstitialAd(this, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", actionSwitcher).show { action() }
    }
}
