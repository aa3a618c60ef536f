package com.evvazo.shishiyu.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.welsalia.base.util.i_2
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.AhzyMineFragment
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.evvazo.shishiyu.databinding.FragmentMineBinding
import com.evvazo.shishiyu.module.consult.CollectionFragment
import com.evvazo.shishiyu.module.main.MainActivity

import e4.e_2
import e4.o_2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel

import u8.b

/**
 * 我的
 */
class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    companion object MineFragmentHelper {
        var backBtnVisible = false

        // 跳转到本页面, 并设置是否显示返回按钮
        fun setBackBtnVisibleFor(any: Any, visible: Boolean) {
            i_2.h(any).l(MineFragment::class.java)
            backBtnVisible = visible
        }
    }

    private var adLoader: m0.a_2? = null

    private val viewModel: MineViewModel by viewModel { b(arguments) }

    override fun F(): MineViewModel = viewModel

    override fun s(v: View, savedInstanceState: Bundle?) {
        super.s(v, savedInstanceState)
        o_2.t(requireActivity())
        o_2.n(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        loadBannerAd()
        applyBackButtonState()
        persistSwitchState()
    }

    fun readSwitchState(): Boolean {
        val ctx = context ?: return false
        return r6.b.a_2.b(ctx) == true
    }

    fun openCollection() {
        CollectionFragment.start(this)
    }

    fun onClickBack() {
        u()
    }

    override fun u() {
        MainActivity.start(this)
    }

    fun saveSwitchState() {
        val ctx = context ?: return
        r6.b.a_2.c(ctx, mViewBinding.swChecked.isChecked)
    }

    fun loadBannerAd() {
        if (activity == null) return
        if (com.welsalia.common.util.a_2.a("banner_ad_settings")) {
            if (adLoader == null) {
                adLoader = m0.a_2(requireActivity())
            }
            val width = e_2.o(requireContext())
            adLoader!!.g("YOUR_BANNER_PLACEMENT_ID", mViewBinding.adContainer, width, null, null, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    launch {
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
            backBtnVisible = false
        }
    }

    fun persistSwitchState() {
        saveSwitchState()
    }

    override fun q(): Boolean = false

    override fun M(): StoreType = StoreType.ERMA

    override fun N(): TextView = mViewBinding.versionTv

    override fun R(view: View) {
        super.R(view)
    }

    override fun X(view: View) {
        super.X(view)
    }

    override fun O() {
    }

    override fun Q(view: View) {
        super.Q(view)
    }

    override fun V(view: View) {
        super.V(view)
    }

    override fun Z(view: View) {
        super.Z(view)
    }

    override fun onPause() {
        super.onPause()
        saveSwitchState()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.swChecked.isChecked = readSwitchState()
    }
}
