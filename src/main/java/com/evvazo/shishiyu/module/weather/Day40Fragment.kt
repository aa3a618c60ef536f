/*
 * Shows Day40ViewModel's forecasts as a weekday header, a month grid, a filtered daily list and a
 * switchable rvDay15 list. onActivityCreated binds lifecycleOwner, page and viewModel, sets the
 * status bar, then calls initData. initData connects each RecyclerView to its adapter and data.
 * The selectedDay pair decides whether rvDay15 is horizontal with a LineChartDecoration or
 * vertical without one.
 */
package com.evvazo.shishiyu.module.weather

import android.graphics.Point
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.PageStarter
import com.evvazo.shishiyu.databinding.FragmentWeatherDay40Binding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.widget.LineChartDecoration
import statusbar.StatusBarHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class Day40Fragment : MYBaseFragment<FragmentWeatherDay40Binding, Day40ViewModel>() {

    override val viewModel by viewModel<Day40ViewModel>()

    override fun isLazyLoad() = false

    private fun initData() {
        RegionStore.regions
            .onEach {
                // Only the first region is shown, and an empty list sets region to null.
                mViewBinding.region = it.firstOrNull()
            }.launchIn(lifecycleScope)
        // 设置周适配器
        mViewBinding.rvWeek.adapter = Day40WeekAdapter(ListHelper.itemCallback()).apply {
            submitList(viewModel.weekDayNames)
        }

        // 设置月适配器
        mViewBinding.rvMonth.adapter = Day40MonthAdapter(ListHelper.itemCallback()).apply {
            viewModel.weekForecasts.observe(viewLifecycleOwner) {
                submitList(it)
            }
        }

        // 设置每日列表适配器
        mViewBinding.recyclerView.adapter = Day40DayAdapter(ListHelper.itemCallback()).apply {
            // Days whose isPoorAir is false are dropped before the list is submitted.
            viewModel.dailyForecasts.observe(viewLifecycleOwner) { items ->
                submitList(items.filter { it.isPoorAir })
            }
        }

        // 0: 横向列表加折线图; 其他: 纵向列表, 1 时只显示前 4 项
        mViewBinding.rvDay15.apply {
        // Each emission rebuilds the layout manager and the adapter: first picks the mode, and
        // second holds the Day30 items.
        viewModel.selectedDay.observe(viewLifecycleOwner) {
            layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutManager =
                LinearLayoutManager(requireContext(), if (it.first == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            adapter = if (it.first == 0) {
                Day40Day15Adapter(ListHelper.itemCallback()).apply {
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
                Day40Day15CompactAdapter(ListHelper.itemCallback()).apply {
                    // Vertical mode drops the chart, and runCatching absorbs the exception when
                    // there is no decoration to remove.
                    runCatching { mViewBinding.rvDay15.removeItemDecorationAt(0) }
                    // Int.MAX_VALUE keeps the whole list, and take(4) on a shorter list returns it
                    // unchanged.
                    submitList(it.second.take(if (it.first == 1) 4 else Int.MAX_VALUE))
                }
            }
        }}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this // 绑定 lifecycleOwner
        mViewBinding.page = this // 绑定 page
        mViewBinding.viewModel = viewModel // 绑定 viewModel
        StatusBarHelper.setTranslucentStatus(requireActivity())
        StatusBarHelper.setLightMode(requireActivity())
        // initData runs last because it writes through mViewBinding and observes
        // viewLifecycleOwner.
        initData()
    }

    /** 返回上一页：[finish] 为 true 时关闭承载本页的 Activity */
    fun navigateBack(finish: Boolean) {
        if (finish) requireActivity().finish() else parentFragmentManager.popBackStack()
    }

    companion object {
        fun start(any: Any) {
            PageStarter.from(any).startFragment(Day40Fragment::class.java)
        }
    }
}
