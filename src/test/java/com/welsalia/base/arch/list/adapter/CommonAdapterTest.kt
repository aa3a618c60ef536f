/*
 * Checks CommonAdapter, a data-binding list adapter, by binding two triples into
 * fragment_home_tips_item and clicking a row. It also checks how ListHelper.itemCallback compares
 * Region values for identity and content. The adapter is an anonymous subclass whose only override
 * is getLayoutId. Items go to the binding under variable id 24, and clicks come back through the
 * listener passed to the constructor, together with the item and its position.
 */
package com.welsalia.base.arch.list.adapter

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.databinding.FragmentHomeTipsItemBinding
import com.welsalia.base.arch.list.ListHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {

    @Test
    fun listShowsItemsThroughTheirBindingsAndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<Pair<Triple<String, String, Int>, Int>>()
        val adapter = object : CommonAdapter<Triple<String, String, Int>>(
            ListHelper.itemCallback(), 24, onItemClickListener = { _, _, item, position -> clicks += item to position }
        ) {
            override fun getLayoutId(viewType: Int) = R.layout.fragment_home_tips_item
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Rows exist only after the measure and layout below, so the view holders are looked up
        // after those calls.
        adapter.submitList(listOf(Triple("宜穿短袖", "穿衣", 0), Triple("适宜户外", "运动", 0)))
        // Passing 0 for both specs measures with UNSPECIFIED, and layout then forces the list to
        // 1080 by 1920 px.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Position 1 holds the second triple; the !! fails if that row was not laid out.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val binding = DataBindingUtil.getBinding<FragmentHomeTipsItemBinding>(row)!!
        // The layout is expected to show second in tvType and first in tvTip.
        assertEquals("运动", binding.tvType.text.toString())
        assertEquals("适宜户外", binding.tvTip.text.toString())
        // A click on the item view is expected to reach the listener with the bound item and
        // adapter position 1.
        row.performClick()
        assertEquals(listOf(Triple("适宜户外", "运动", 0) to 1), clicks)
    }

    @Test
    fun itemCallbackTellsSameAndChangedItemsApart() {
        val callback = ListHelper.itemCallback<Region>()
        assertTrue(callback.areItemsTheSame(Region("110000", "北京市"), Region("110000", "北京市")))
        assertTrue(callback.areContentsTheSame(Region("110000", "北京市"), Region("110000", "北京市")))
        // Regions with the same code and name but a different isLocal must not count as the same
        // item, so identity covers more than the code.
        assertFalse(callback.areItemsTheSame(Region("110000", "北京市"), Region("110000", "北京市", isLocal = true)))
        // A different code and name give a different item.
        assertFalse(callback.areItemsTheSame(Region("110000", "北京市"), Region("310000", "上海市")))
    }
}
