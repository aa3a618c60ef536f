/*
 * Defines a two-tab bar with the consult and mine fragments. Tab content, icons, titles and the
 * item layout are supplied to FragmentTabController, which builds the tabs from these overrides.
 */
package com.evvazo.shishiyu.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.module.consult.ConsultFragment
import com.evvazo.shishiyu.module.mine.MineFragment
import tabs.FragmentTabController

class ConsultMineTabs(tabHost: StableFragmentTabHost, fragmentManager: FragmentManager, context: Context, initTabIndex: Int = 0) : FragmentTabController(tabHost, fragmentManager, context, initTabIndex) {

    /**
     * Resolved once, when the controller is created.
     */
    private val mainColor = context.getColor(R.color.main_color)

    override fun containerId(): Int = R.id.contain_layout
    /**
     * Index i of this array, normalIcons, selectedIcons and tabTitles describes the same tab, so
     * all four must keep the same length and order.
     */
    override fun fragmentClasses(): Array<Class<*>> = mutableListOf<Class<*>>(
            ConsultFragment::class.java,
            MineFragment::class.java,
    ).toTypedArray()


    override fun normalIcons(): Array<Int>? = arrayOf(
            R.mipmap.tab_home_0,
            R.mipmap.tab_mine_0,
    )

    override fun selectedIcons(): Array<Int>? = arrayOf(
            R.mipmap.tab_home_1,
            R.mipmap.tab_mine_1,
    )

    override fun tabTitles(): Array<Int>? {
        return arrayOf(
                R.string.tab_home,
                R.string.tab_mine,
        )
    }

    override fun tabItemLayout(): Int = R.layout.layout_tab_item


    /**
     * The selected title uses the app's main color, resolved from resources at construction.
     */
    override fun selectedTextColor(): Int = mainColor

    override fun showTabTitle(): Boolean {
        return true
    }
}
