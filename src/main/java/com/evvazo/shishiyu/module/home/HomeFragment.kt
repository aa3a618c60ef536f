/*
 * Shows a pager of 58 video pages that all use one video id, picked at random when the fragment is
 * created. The pages are wrapped in AdFlowFragmentAdapter, with a predicate that allows ad pages
 * only for users who are not advanced and when AdGate allows it. The pager's selected page is
 * stored in HomeViewModel as a content position and restored when the view is rebuilt.
 */
package com.evvazo.shishiyu.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.common.util.AdGate
import com.welsalia.modulecommon.base.AdFlowFragmentAdapter
import com.welsalia.modulecommon.util.isAdvancedUser
import com.evvazo.shishiyu.databinding.FragmentHomeBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.VideoDetailItemFragment
import statusbar.StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val homeViewModel by viewModel<HomeViewModel>()
    val videoIds = listOf("315873", "315877", "314705", "314701")
    /**
     * Drawn once per fragment instance from 0 to 3, one of the four indices of videoIds, so every
     * page of this instance gets the same id.
     */
    var currentIndex = (0..3).random()

    override fun isLazyLoad(): Boolean = false

    override val viewModel: HomeViewModel
        get() = homeViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setLightMode(requireActivity())
        StatusBarHelper.setTranslucentStatus(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.vm = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        showInterstitialAd("inter_ad_tab") {}

        // 视频列表 Adapter
        val videoAdapter = object : FragmentStateAdapter(this) {
            // The page count is fixed and does not depend on videoIds; position is passed on to
            // newInstance but is not used to pick the id.
            override fun getItemCount(): Int = 58
            override fun createFragment(position: Int): Fragment = VideoDetailItemFragment.newInstance(position, videoIds[currentIndex])
        }
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter is read and cast when the callback runs, so it must be the
                // AdFlowFragmentAdapter set below.
                viewModel.selectedPage = (mViewBinding.viewPager.adapter as AdFlowFragmentAdapter).toContentPosition(position)
            }
        })

        // 用 AdFlowFragmentAdapter 包裹视频列表
        val adFlowAdapter = AdFlowFragmentAdapter(
            this,
            "YOUR_TOPON_NATIVE_PLACEMENT_ID",
            2,
            videoAdapter,
            { !isAdvancedUser() && AdGate.isEnabled("") }
        )
        mViewBinding.viewPager.adapter = adFlowAdapter
        // The stored value goes back through toAdapterPosition. With the default selectedPage of
        // 1, this opens on the second video page without animation.
        mViewBinding.viewPager.setCurrentItem(adFlowAdapter.toAdapterPosition(viewModel.selectedPage), false)
    }
}
