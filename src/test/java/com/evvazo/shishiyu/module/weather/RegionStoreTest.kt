/*
 * Tests RegionStore's list rules. An added region goes first, and one already present moves to the
 * front instead of appearing twice. Sub-regions are dropped, and the list is saved as JSON under
 * region_list. The last remaining region cannot be removed.
 */
package com.evvazo.shishiyu.module.weather

import app.util.readStringPref
import com.evvazo.shishiyu.data.bean.Region
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegionStoreTest {

    @Test
    fun addedRegionGoesFirstOnceWithoutChildrenAndIsSavedAsJson() {
        RegionStore.saveRegions(listOf(Region("310000", "上海市")))
        RegionStore.addRegion(Region("110000", "北京市", listOf(Region("110101", "东城区"))))
        // Adding 310000 again moves it back to the front, so the order becomes 310000, 110000 with
        // no duplicate.
        RegionStore.addRegion(Region("310000", "上海市"))
        assertEquals(listOf("310000", "110000"), RegionStore.getRegions().value.map { it.code })
        assertNull(RegionStore.regions.value[1].list)
        val saved = readStringPref(RuntimeEnvironment.getApplication(), "region_list")!!
        // The regex pulls each code from the saved JSON in order, and they must match the
        // in-memory list.
        assertEquals(listOf("310000", "110000"), Regex("\"code\":\"(\\d+)\"").findAll(saved).map { it.groupValues[1] }.toList())
        // 最后一个地区不可删除
        RegionStore.removeRegion(Region("310000", "上海市"))
        RegionStore.removeRegion(Region("110000", "北京市"))
        assertEquals(listOf("110000"), RegionStore.regions.value.map { it.code })
    }
}
