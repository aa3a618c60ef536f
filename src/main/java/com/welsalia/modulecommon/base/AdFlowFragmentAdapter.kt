/*
 * Wraps a content FragmentStateAdapter and, while adEnabled() returns true, inserts a native-ad
 * page after every interval content pages. The position helpers convert between the combined index
 * and the wrapped adapter's index, using a period of interval + 1. adEnabled() is read on every
 * call, so counts and mappings follow its current value.
 */
package com.welsalia.modulecommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.topon.module.nativee.NativeAdHelper

/**
 * 信息流广告页适配器：包裹内容页适配器 [content]，开关 [adEnabled] 允许时每 [interval] 个内容页后插入一个原生广告页。
 */
class AdFlowFragmentAdapter(
    fragment: Fragment,
    private val placementId: String,
    private val interval: Int,
    private val content: FragmentStateAdapter,
    private val adEnabled: () -> Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        val count = content.itemCount
        // One ad is added per full group. With interval 3 and 7 content pages this gives 7 + 2 = 9
        // items, with ads at positions 3 and 7. With 6 pages the second ad trails the last page.
        return if (adEnabled()) count + count / interval else count
    }

    /** 位置 [position] 是否为广告页 */
    fun isAdPosition(position: Int): Boolean = adEnabled() && (position + 1) % (interval + 1) == 0

    /** 适配器位置对应的内容位置 */
    fun toContentPosition(position: Int): Int =
        if (adEnabled()) position - position / (interval + 1) else position

    /** 内容位置对应的适配器位置 */
    fun toAdapterPosition(contentPosition: Int): Int =
        if (adEnabled()) contentPosition + contentPosition / interval else contentPosition

    /**
     * Non-ad positions go to the wrapped adapter: position 5 maps to content 5 - 5/4 = 4 when
     * interval is 3.
     */
    override fun createFragment(position: Int): Fragment =
        if (isAdPosition(position)) AdPageFragment.newInstance(placementId)
        else content.createFragment(toContentPosition(position))

    /** 原生广告页 */
    class AdPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ATNativeAdView(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            NativeAdHelper(requireActivity()).show(requireArguments().getString(KEY_PLACEMENT_ID).orEmpty(), view as ATNativeAdView)
        }

        companion object {
            private const val KEY_PLACEMENT_ID = "placementId"

            /**
             * The placement ID travels in the arguments bundle, which a fragment keeps across
             * recreation, instead of in a constructor parameter.
             */
            fun newInstance(placementId: String) = AdPageFragment().apply {
                arguments = Bundle().apply { putString(KEY_PLACEMENT_ID, placementId) }
            }
        }
    }
}
