/*
 * Connects the city picker's four lists to CityViewModel LiveData and closes the screen once a
 * pick is final. The hot, province and search lists hand the tapped Region to
 * selectRegionWithParent, and the pick panel hands it to selectRegion. Either call returning true
 * finishes the activity. The hot list merges two observed sources, so it is rebuilt when either
 * one changes. The pick panel shows the second list of selectedRegions while that list is
 * non-empty.
 */
package com.evvazo.shishiyu.module.city

import android.os.Bundle
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.PageStarter
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.databinding.ActivityCityBinding
import com.evvazo.shishiyu.module.base.MYBaseActivity

/**
 * 城市选择：定位城市与热门城市、省 → 市 → 区县逐级选择、按名称搜索；
 * 选中没有下级的地点即加入已存地区并关闭，有下级时列出下级
 */
class CityActivity : MYBaseActivity<ActivityCityBinding, CityViewModel>() {

    companion object {
        fun start(any: Any) {
            PageStarter.from(any).startActivity(CityActivity::class.java)
        }
    }

    /**
     * No locking on first access, so the first read must come from the main thread, as it does in
     * initView.
     */
    override val viewModel: CityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CityViewModelProducer(this, null, { this }, null)()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout observes LiveData through the binding, so it needs an owner or bound values
        // never refresh.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        // 热门城市（定位城市在首位）与全部省份：选中有下级的地点时在选择面板列出下级
        val hotAdapter = regionAdapter { viewModel.selectRegionWithParent(it) }
        val cityAdapter = regionAdapter { viewModel.selectRegionWithParent(it) }
        // 选择面板：有第二列表时列出第二列表
        val pickAdapter = regionAdapter { viewModel.selectRegion(it) }
        // Search results are pairs, and only the Region in the second slot is passed on for
        // selection.
        val queryAdapter = object : CommonAdapter<Pair<String, Region>>(
            ListHelper.itemCallback(), 24,
            onItemClickListener = { _, _, item, _ -> if (viewModel.selectRegionWithParent(item.second)) finish() },
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.activity_city_query_item
        }
        mViewBinding.rvHot.adapter = hotAdapter
        mViewBinding.rvCity.adapter = cityAdapter
        mViewBinding.rvPick.adapter = pickAdapter
        mViewBinding.rvQuery.adapter = queryAdapter

        // The located region, when present, goes in front of the displayed regions: located A and
        // displayed [B, C] give [A, B, C], and no located region gives [B, C].
        val showHot = { hotAdapter.submitList(listOfNotNull(viewModel.locatedRegion.value) + viewModel.displayedRegions.value.orEmpty()) }
        viewModel.displayedRegions.observe(this) { showHot() }
        viewModel.locatedRegion.observe(this) { showHot() }
        viewModel.allRegionsLive.observe(this) { cityAdapter.submitList(it) }
        // A pair of lists: ([P1, P2], []) shows [P1, P2], while ([P1, P2], [C1]) shows only [C1].
        viewModel.selectedRegions.observe(this) { pickAdapter.submitList(it.second.ifEmpty { it.first }) }
        viewModel.searchResults.observe(this) { queryAdapter.submitList(it) }
    }

    /** 地点列表：选中后 [select] 返回 true（已选定）时关闭页面 */
    private fun regionAdapter(select: (Region) -> Boolean) = object : CommonAdapter<Region>(
        ListHelper.itemCallback(), 24,
        onItemClickListener = { _, _, item, _ -> if (select(item)) finish() },
    ) {
        override fun getLayoutId(viewType: Int): Int = R.layout.activity_city_item
    }
}
