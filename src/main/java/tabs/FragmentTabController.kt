/*
 * Drives a StableFragmentTabHost: setup adds one tab per fragment class with an inflated
 * indicator, saves each indicator and its title's original text colours, and installs a listener
 * that restyles every indicator on each tab change before passing the tag to the caller's
 * listener. Subclasses supply the container, classes, layout and selected colour, and may supply
 * icon and title arrays indexed by tab position. setup must run before selectTab;
 * setOnTabChangedListener may come before or after it, because the field is read when a change
 * happens.
 */
package tabs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsalia.base.R
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * 配置 [StableFragmentTabHost] 的选项卡：第 i 个选项卡的标记为 "i"，显示 [fragmentClasses] 的第 i 个 Fragment，
 * 指示器由 [tabItemLayout] 加载（图标 id 为 tab_icon，标题 id 为 tab_title），选中项用 [selectedIcons] 与 [selectedTextColor]。
 */
abstract class FragmentTabController(
    private val tabHost: StableFragmentTabHost,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val initTabIndex: Int = 0
) {
    abstract fun containerId(): Int
    abstract fun fragmentClasses(): Array<Class<*>>
    abstract fun tabItemLayout(): Int
    abstract fun selectedTextColor(): Int
    /**
     * A null or too-short array leaves that icon as the layout set it, since getOrNull gives null
     * past the end.
     */
    open fun normalIcons(): Array<Int>? = null
    open fun selectedIcons(): Array<Int>? = null
    open fun tabTitles(): Array<Int>? = null
    open fun showTabTitle(): Boolean = true

    private var onTabChanged: ((String?) -> Unit)? = null
    private val indicators = mutableListOf<View>()
    /**
     * Runs in parallel with indicators: entry i holds tab i's title colours at inflation, or null
     * when the layout has no tab_title.
     */
    private val normalTextColors = mutableListOf<ColorStateList?>()

    fun setup() {
        tabHost.setup(fragmentManager, containerId())
        fragmentClasses().forEachIndexed { i, clazz ->
            val indicator = LayoutInflater.from(context).inflate(tabItemLayout(), tabHost, false)
            val title = indicator.findViewById<TextView>(R.id.tab_title)
            indicators.add(indicator)
            normalTextColors.add(title?.textColors)
            title?.visibility = if (showTabTitle()) View.VISIBLE else View.GONE
            // tabTitles holds string resource ids; a missing entry keeps the layout's own text.
            tabTitles()?.getOrNull(i)?.let { title?.setText(it) }
            // The tag is the index as text, for example "2", and onTabChanged receives that
            // string.
            tabHost.addTab(i.toString(), indicator, clazz)
        }
        tabHost.setOnTabChangedListener { tag ->
            updateTabs()
            onTabChanged?.invoke(tag)
        }
        // Set after the listener is installed, so a change made here also runs updateTabs.
        tabHost.currentTab = initTabIndex
    }

    fun setOnTabChangedListener(listener: (String?) -> Unit) {
        onTabChanged = listener
    }

    fun selectTab(index: Int) {
        tabHost.currentTab = index
    }

    private fun updateTabs() {
        // For example, with 3 tabs and tab 1 current, tab 1 gets selectedIcons()[1] and
        // selectedTextColor(), while tabs 0 and 2 get their normalIcons entries and saved colours.
        indicators.forEachIndexed { i, indicator ->
            val selected = i == tabHost.currentTab
            (if (selected) selectedIcons() else normalIcons())?.getOrNull(i)?.let {
                indicator.findViewById<ImageView>(R.id.tab_icon)?.setImageResource(it)
            }
            // A layout without tab_title skips the colouring; its icon was already handled above.
            val title = indicator.findViewById<TextView>(R.id.tab_title) ?: return@forEachIndexed
            if (selected) title.setTextColor(selectedTextColor()) else title.setTextColor(normalTextColors[i])
        }
    }
}
