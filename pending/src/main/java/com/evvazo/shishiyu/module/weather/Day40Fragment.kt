package com.evvazo.shishiyu.module.weather

import android.graphics.Point
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.LogUtil
import com.evvazo.shishiyu.databinding.FragmentWeatherDay40Binding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.widget.LineChartDecoration
import util.StatusBarHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.viewmodel.ext.android.viewModel

class Day40Fragment : MYBaseFragment<FragmentWeatherDay40Binding, Day40ViewModel>() {

    private val viewModel by viewModel<Day40ViewModel>()

    override fun getViewModel(): Day40ViewModel {
        return viewModel
    }

    override fun isLazyLoadEnabled() = false

    private fun initData() {
        RegionStore.regions
            .onEach {
                mViewBinding.region = it.firstOrNull()
            }.launchIn(lifecycleScope)
        // 设置周适配器
        mViewBinding.rvWeek.adapter = Day40WeekAdapter(ListHelper.createItemCallback()).apply {
            submitList(viewModel.weekDayNames)
        }

        // 设置月适配器
        mViewBinding.rvMonth.adapter = Day40MonthAdapter(ListHelper.createItemCallback()).apply {
            viewModel.weekForecasts.observe(viewLifecycleOwner) {
                submitList(it)
            }
        }

        // 设置每日列表适配器
        mViewBinding.recyclerView.adapter = Day40DayAdapter(ListHelper.createItemCallback()).apply {
            viewModel.dailyForecasts.observe(viewLifecycleOwner) { items ->
                submitList(items.filter { it.isPoorAir() })
            }
        }

        // 0: 横向列表加折线图; 其他: 纵向列表, 1 时只显示前 4 项
        mViewBinding.rvDay15.apply {
        viewModel.selectedDay.observe(viewLifecycleOwner) {
            layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutManager =
                LinearLayoutManager(requireContext(), if (it.first == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            adapter = if (it.first == 0) {
                Day40Day15Adapter(ListHelper.createItemCallback()).apply {
                    (runCatching { mViewBinding.rvDay15.getItemDecorationAt(0) as LineChartDecoration }.getOrElse {
                        LineChartDecoration(mViewBinding.rvDay15).apply {
                            mViewBinding.rvDay15.addItemDecoration(this)
                        }
                    }).also { decoration ->
                        decoration.points = it.second.map { Point(it.tempMinText.toIntOrNull() ?: 0, it.tempMaxText.toIntOrNull() ?: 0) }
                    }
                    submitList(it.second)
                }
            } else {
                Day40Day15CompactAdapter(ListHelper.createItemCallback()).apply {
                    runCatching { mViewBinding.rvDay15.removeItemDecorationAt(0) }
                    submitList(it.second.take(if (it.first == 1) 4 else Int.MAX_VALUE))
                }
            }
        }}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this // 绑定 lifecycleOwner
        mViewBinding.page = this // 绑定 page
        mViewBinding.viewModel = getViewModel() // 绑定 viewModel
        StatusBarHelper.setupStatusBar(requireActivity())
        StatusBarHelper.setupStatusBarIcons(requireActivity())
        initData()
    }

    companion object {
        fun log(any: Any) {
            LogUtil.from(any).open(Day40Fragment::class.java)
        }
    }
}
