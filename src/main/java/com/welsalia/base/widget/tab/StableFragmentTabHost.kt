/*
 * Lays out tab indicators in a row and swaps fragments in one container by hiding and showing them
 * in a single transaction. setup must run before the first switch, because the currentTab setter
 * uses the lateinit fragment manager. addTab appends the indicator and wires its click to select
 * that index. A switch creates a fragment through the manager's factory the first time and only
 * shows it afterwards, then updates indicator selection and sends the tag to the listener.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * 底部选项卡栏：每个选项卡有一个指示器视图和一个 Fragment（放进 [setup] 给的容器）。
 * 切换时只隐藏/显示 Fragment 而不重建（故称 Stable），隐藏的 Fragment 退到 STARTED，显示的回到 RESUMED。
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private class Tab(val tag: String, val indicator: View, val clazz: Class<*>)

    private val tabs = mutableListOf<Tab>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var onTabChanged: ((String) -> Unit)? = null

    /** 当前选项卡的序号，设置时切换 Fragment 并通知监听者 */
    var currentTab = -1
        set(index) {
            // Reselecting the current tab or passing an out-of-range index does nothing, so the
            // listener fires only on a real change; the starting value of -1 means no tab is
            // chosen yet.
            if (index == field || index !in tabs.indices) return
            field = index
            val transaction = fragmentManager.beginTransaction()
            // 先让离开的选项卡暂停，再让选中的恢复
            tabs.forEachIndexed { i, tab ->
                val fragment = fragmentManager.findFragmentByTag(tab.tag)
                if (i != index && fragment != null) transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
            val fragment = fragmentManager.findFragmentByTag(tabs[index].tag)
            // A newly added fragment gets no setMaxLifecycle call, so it follows the host's own
            // lifecycle state.
            if (fragment == null) {
                transaction.add(containerId, fragmentManager.fragmentFactory.instantiate(context.classLoader, tabs[index].clazz.name), tabs[index].tag)
            } else {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
            // commitNow applies at once, so later findFragmentByTag calls see the fragment just
            // added.
            transaction.commitNow()
            tabs.forEachIndexed { i, tab -> tab.indicator.isSelected = i == index }
            onTabChanged?.invoke(tabs[index].tag)
        }

    fun setup(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    fun addTab(tag: String, indicator: View, clazz: Class<*>) {
        val index = tabs.size
        tabs += Tab(tag, indicator, clazz)
        addView(indicator)
        // The index captured here is the tab's position at the time it was added.
        indicator.setOnClickListener { currentTab = index }
    }

    fun setOnTabChangedListener(listener: (String) -> Unit) {
        onTabChanged = listener
    }
}
