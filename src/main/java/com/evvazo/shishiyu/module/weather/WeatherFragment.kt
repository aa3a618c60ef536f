/*
 * Shows weather for the current region by binding the view model and this fragment into the
 * data-binding layout, then feeding LiveData and flow updates into RecyclerView adapters for
 * hourly, daily, life-index and forecast lists. Setup runs from onActivityCreated in a fixed
 * order: status bar styling, binding variables, a top bar margin taken from status-bar insets, an
 * interstitial, observers, click listeners, and finally a location check on API 29 and above. The
 * daily list switches between a horizontal chart mode and vertical compact lists according to the
 * selected tab. A region selection can open MainActivity the first time any region is added.
 */
package com.evvazo.shishiyu.module.weather

import android.Manifest
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.PageStarter
import com.welsalia.common.util.AdGate
import com.welsalia.permission.PermissionRequester
import com.rainy.dialog.DialogBuilder
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.databinding.FragmentWeatherBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.city.CityListActivity
import com.evvazo.shishiyu.module.main.MainActivity
import com.evvazo.shishiyu.widget.LineChartDecoration
import statusbar.StatusBarHelper
import permissions.PermissionUtil
import com.welsalia.topon.module.nativee.NativeAdHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WeatherFragment :
    MYBaseFragment<FragmentWeatherBinding, WeatherViewModel>() {

    /**
     * NONE mode takes no lock, so the view model must only be read from a single thread, here the
     * main thread.
     */
    override val viewModel: WeatherViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        WeatherViewModelProducer(
            this,
            null,
            FragmentOwnerProducer(this),
            null
        )
    )
    val mPermissionList = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Runs action at once when every entry of mPermissionList is already granted; otherwise it
     * asks for them and runs action only from the success callback, so a denial runs nothing
     * because fail is null.
     */
    fun checkLocationPermissionThen(
        permissions: Array<String>,
        hint: String,
        action: () -> Unit
    ) {
        if (PermissionUtil.hasPermissions(
                requireContext(), *mPermissionList
            )
        ) {
            action()

        } else {
            with(PermissionRequester) {
                requestMultipleFromFragment(
                    permissions = mPermissionList.toList(),
                    description = "相关权限说明：\n用于获取天气信息",
                    failMsg = "需要同意权限才能获取天气信息",
                    fail = null,
                    success = {
                        action()
                    })
            }
        }
    }

    private fun ensureLocation() {
        // The permission step is nested in the view model's callback, so it runs only when
        // checkLocationThen invokes it; on grant, tipText is set.
        viewModel.checkLocationThen(requireContext()) {
            checkLocationPermissionThen(
                mPermissionList,
                "未获得权限,无法获取天气信息"
            ) {
                viewModel.tipText.value = "获取天气信息"
            }
        }
    }

    /**
     * Returns the top status-bar inset from the content view's root insets, or 0 when the insets
     * are null, as before the view is attached.
     */
    fun FragmentActivity.statusBarHeight(): Int =
        windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    private fun isSdkAtLeast(targetVersion: Int) =
        Build.VERSION.SDK_INT >= targetVersion

    val FragmentActivity.windowInsetsCompat: WindowInsetsCompat?
        get() {
            val rootView = findViewById<View>(android.R.id.content)
            return ViewCompat.getRootWindowInsets(rootView)
        }

    private fun initObserve() {
        // Each region emitted from RegionStore.currentRegion goes into the binding; collection
        // follows the fragment's lifecycleScope, not the view lifecycle.
        FirstRegionFlow(RegionStore.currentRegion).onEach {
            mViewBinding.region = it
        }
            .launchIn(lifecycleScope)
        //1. 初始化小时天气
        val adapterHour = WeatherHourAdapter(ListHelper.itemCallback())
        viewModel.weatherList.observe(viewLifecycleOwner) {
            adapterHour.submitList(it)
        }
        mViewBinding.rvHour.adapter = adapterHour
        //2. 初始化未来15日
        //监听选项卡变化
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            val lp = mViewBinding.rvDay15.layoutParams as ConstraintLayout.LayoutParams
            mViewBinding.rvDay15.layoutParams = lp
            // Each tab change builds a new layout manager: tab 0 scrolls horizontally, any other
            // tab vertically.
            mViewBinding.rvDay15.layoutManager = LinearLayoutManager(
                requireContext(),
                when (it.first) {
                    0 -> RecyclerView.HORIZONTAL
                    else -> RecyclerView.VERTICAL
                },
                false
            )
            // The adapter is rebuilt on every emission; it.first is the tab index and it.second
            // the day list.
            val adapter: ListAdapter<*, *> = when (it.first) {
                0 -> {
                    WeatherDay15Adapter(ListHelper.itemCallback()).apply {
                        // 复用已有的图表装饰，没有则新建
                        val decoration = try {
                            // getItemDecorationAt throws when no decoration exists, so the catch
                            // adds a new LineChartDecoration; this keeps one chart decoration
                            // across repeated switches back to tab 0.
                            mViewBinding.rvDay15.getItemDecorationAt(0) as LineChartDecoration
                        } catch (ignore: Throwable) {
                            LineChartDecoration(mViewBinding.rvDay15).also {
                                mViewBinding.rvDay15.addItemDecoration(it)
                            }
                        }
                        // Each day becomes a Point with x as the minimum and y as the maximum
                        // temperature; text that is not an integer becomes 0, so "12" and "20"
                        // give Point(12, 20).
                        decoration.points = it.second.map { day ->
                            Point(
                                day.tempMinText.toIntOrNull() ?: 0,
                                day.tempMaxText.toIntOrNull() ?: 0
                            )
                        }
                        submitList(it.second)
                    }
                }

                else -> {
                    // 其他模式:移除图表装饰
                    WeatherDay15CompactAdapter(ListHelper.itemCallback()).apply {
                        try {
                            // Removing index 0 throws on an empty decoration list; swallowing it
                            // lets compact tabs be chosen repeatedly.
                            mViewBinding.rvDay15.removeItemDecorationAt(0)
                        } catch (ignore: Throwable) {
                        }
                        // Tab 1 shows the first four days; other tabs keep every day, since
                        // take(Int.MAX_VALUE) returns the whole list.
                        val count = when (it.first) {
                            1 -> 4
                            else -> Int.MAX_VALUE
                        }
                        val take = it.second.take(count)
                        submitList(take)
                    }
                }
            }

            mViewBinding.rvDay15.adapter = adapter
        }
        //3. 生活指数
        val adapterIdx = WeatherIndexAdapter(ListHelper.itemCallback())
        viewModel.weatherDetail.observe(viewLifecycleOwner) {
            // A null detail submits a null list, which clears the index adapter.
            adapterIdx.submitList(it?.lifeIndexList)
        }
        mViewBinding.rvIdx.adapter = adapterIdx
        //4. 生活预测
        val adapterLife = LifeIndexAdapter(ListHelper.itemCallback())
        viewModel.forecastList.observe(viewLifecycleOwner) { weatherForecastDetails ->
            adapterLife.submitList(weatherForecastDetails.map {
                // Each forecast detail is reduced to a Triple of short name, category and icon
                // resource for the adapter.
                Triple(it.shortName, it.category, it.iconRes)
            })
        }
        mViewBinding.rvLive.adapter = adapterLife
        //5. 测试用
        val adapterTest = WeatherTestAdapter(ListHelper.itemCallback())
        // A fixed list of every Weather value, independent of the view model.
        adapterTest.submitList(Weather.values().toList())
        mViewBinding.rvTest.adapter = adapterTest
        //6. 监听 ON_RESUME 事件
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
                viewModel.refreshDate()
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //初始化标题栏
        StatusBarHelper.setTranslucentStatus(requireActivity())

        StatusBarHelper.setLightMode(activity)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.isAuditing = AdGate.isAuditing()

        // 动态设置 topBar 的 margin
        mViewBinding.flBar.layoutParams =
            (mViewBinding.flBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // If insets are still null here, the margin becomes 0.
                topMargin = requireActivity().statusBarHeight()
            }

        // 插屏
        showInterstitialAd("inter_ad_weather") {
        }

        // Observers are attached only after the binding variables are set.
        initObserve()
        mViewBinding.tvCity.setOnClickListener(::onCityClick)
        mViewBinding.fl1.setOnClickListener { onLocateClick() }
        ensureLocationIfSupported()
    }

    internal fun updateRegion(region: Region) {
        // Only when selectRegion reports true and hasRegions is exactly false (not null) is the
        // flag set and MainActivity started.
        if (viewModel.selectRegion(region)) {
            //首次新增城市
            if (RegionStore.hasRegions.value == false) {
                RegionStore.hasRegions.value = true
                MainActivity.start(this)
            }
        }
    }

    fun onDay40Click(v: View) {
        Day40Fragment.start(this)
    }

    fun onLocateClick() {
        // A known current region is reselected; without one, fine location is requested and a
        // loading dialog is shown on grant, while a denial runs the empty fail lambda.
        val region = viewModel.currentRegion.value
        if (region != null) {
            updateRegion(region)
        } else {
            with(PermissionRequester) {
                requestMultipleFromFragment(
                    permissions = listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                    description = "获取当前定位城市需要授予本应用定位权限",
                    failMsg = "未授予定位权限",
                    fail = {},
                    success = {
                        DialogBuilder.create(LoadingDialogConfigurer(this@WeatherFragment)).show(this@WeatherFragment)
                    }
                )
            }
        }
    }

    fun onCityClick(v: View) {
        CityListActivity.start(this)
    }

    fun ensureLocationIfSupported() {
        // The location check runs only on API 29 (Q) or newer; older versions skip it entirely.
        if (isSdkAtLeast(Build.VERSION_CODES.Q)) {
            ensureLocation()
        }
    }

    private val adLoader by lazy { NativeAdHelper(requireActivity()) }

    //region 静态助手
    companion object {
        /**
         * Accepts any caller object and leaves it to PageStarter.from to resolve how to start this
         * fragment.
         */
        fun start(any: Any) {
            PageStarter.from(any).startFragment(WeatherFragment::class.java)
        }
    }
    //endregion
}
