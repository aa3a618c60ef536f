/*
 * Checks that ObjectCache keeps values in a memory tier and a disk tier: save writes to both, and
 * load falls back to disk once the memory tier is cleared. City is a data class, so assertEquals
 * compares it by fields. The tests also check that a version change empties the memory tier and
 * makes entries saved under the old version unreadable. They check that unusual keys round-trip
 * from disk, and that the disk tier reports its size in bytes of the stored JSON and can still be
 * used after clear.
 */
package com.welsalia.base.coroutine.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectCacheTest {

    data class City(val id: Int, val name: String)

    @Test
    fun valueIsReadBackFromMemoryThenDiskAndAVersionChangeEmptiesIt() {
        val cache = ObjectCache()
        /**
         * The class is passed explicitly because the type parameter alone is not used to read the
         * value back.
         */
        cache.save("city_101010100", City(1, "北京"), City::class.java)
        assertEquals(City(1, "北京"), cache.load<City>("city_101010100", City::class.java))
        /**
         * Clearing memory makes the second load come from disk.
         */
        cache.getMemoryCache().clear()
        assertEquals(City(1, "北京"), cache.load<City>("city_101010100", City::class.java))

        /**
         * A raw "{}" is put into memory, and setVersion(2) is then expected to drop every entry,
         * leaving size 0.
         */
        cache.getMemoryCache().set("city_101010100", "{}")
        cache.getMemoryCache().setVersion(2)
        assertEquals(0, cache.getMemoryCache().size())
        /**
         * A new cache configured with cacheVersion = 2 must not read the entry saved under the
         * default version, so load returns null.
         */
        val newer = ObjectCache().apply { configure(1024, 1024 * 1024L, cacheVersion = 2) }
        assertNull(newer.load<City>("city_101010100", City::class.java))
    }

    @Test
    fun anyKeyIsSavedAndLoadedBackFromDisk() {
        val cache = ObjectCache()
        // The keys mix case, a colon, non-ASCII letters, a space and 80 repeated characters, and
        // each must round-trip from disk.
        val keys = listOf("cityList", "City_310000", "weather:上海", "hour 24", "k".repeat(80))
        keys.forEachIndexed { i, key -> cache.save(key, City(i, key), City::class.java) }
        cache.getMemoryCache().clear()
        // The key is the assertion message, so a failure names the key that did not load back.
        keys.forEachIndexed { i, key -> assertEquals(key, City(i, key), cache.load<City>(key, City::class.java)) }
    }

    @Test
    fun diskCacheCountsWhatItStoresAndIsUsableAfterClear() {
        val cache = ObjectCache()
        cache.save("city_101010100", City(1, "北京"), City::class.java)
        // Size counts the UTF-8 bytes of the JSON with id before name: 18 ASCII bytes plus 6 for
        // the two Chinese characters, 24 in all.
        assertEquals("""{"id":1,"name":"北京"}""".toByteArray().size, cache.getDiskCache().size())

        // Both tiers are cleared, so load must return null; a save after the clear must then load
        // back from disk again.
        cache.getDiskCache().clear()
        cache.getMemoryCache().clear()
        assertNull(cache.load<City>("city_101010100", City::class.java))
        cache.save("city_310000", City(2, "上海"), City::class.java)
        cache.getMemoryCache().clear()
        assertEquals(City(2, "上海"), cache.load<City>("city_310000", City::class.java))
    }
}
