package com.welsalia.base.coroutine.cache

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObjectCacheTest {

    data class City(val id: Int, val name: String)

    @Before
    fun setUp() {
        stopKoin()
        startKoin {
            modules(module {
                single<Application> { RuntimeEnvironment.getApplication() }
                single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun valueIsReadBackFromMemoryThenDiskAndAVersionChangeEmptiesIt() {
        val cache = ObjectCache()
        cache.save("city_101010100", City(1, "北京"), City::class.java)
        assertEquals(City(1, "北京"), cache.load<City>("city_101010100", City::class.java))
        cache.getMemoryCache().clear()
        assertEquals(City(1, "北京"), cache.load<City>("city_101010100", City::class.java))

        cache.getMemoryCache().set("city_101010100", "{}")
        cache.getMemoryCache().setVersion(2)
        assertEquals(0, cache.getMemoryCache().size2())
        val newer = ObjectCache().apply { configure(1024, 1024 * 1024L, cacheVersion = 2) }
        assertNull(newer.load<City>("city_101010100", City::class.java))
    }
}
