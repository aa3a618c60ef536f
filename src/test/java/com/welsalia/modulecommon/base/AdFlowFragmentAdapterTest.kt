/*
 * Checks the position mapping of AdFlowFragmentAdapter. It wraps a content adapter and inserts an
 * ad page after each full group of the given size, while a switch lambda returns true. The lambda
 * is read on every call, so flipping adOn changes the item count and the mappings without
 * rebuilding the adapter.
 */
package com.welsalia.modulecommon.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFlowFragmentAdapterTest {

    @Test
    fun anAdPageFollowsEveryTwoContentPagesWhileTheSwitchAllows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // The host must be attached first, because FragmentStateAdapter takes the fragment's child
        // fragment manager, which needs an attached fragment.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val content = object : FragmentStateAdapter(host) {
            override fun getItemCount() = 5
            override fun createFragment(position: Int) = Fragment()
        }
        var adOn = true
        val adapter = AdFlowFragmentAdapter(host, "placement", 2, content) { adOn }

        // 内容 0 1 [广告] 2 3 [广告] 4
        assertEquals(7, adapter.itemCount)
        // With groups of two, 5 pages form 0-1, 2-3 and 4. Only the two full groups get an ad,
        // giving 7 items with ads at 2 and 5.
        assertEquals(listOf(2, 5), (0 until 7).filter { adapter.isAdPosition(it) })
        assertEquals(listOf(0, 1, 3, 4, 6), (0 until 5).map { adapter.toAdapterPosition(it) })
        assertTrue(adapter.createFragment(5) is AdFlowFragmentAdapter.AdPageFragment)
        // Two ad slots come before position 6, so 6 minus 2 gives content page 4.
        assertEquals(4, adapter.toContentPosition(6))

        adOn = false
        // With the switch off, the count is the content count and positions map one to one.
        assertEquals(5, adapter.itemCount)
        assertEquals(3, adapter.toAdapterPosition(3))
    }
}
