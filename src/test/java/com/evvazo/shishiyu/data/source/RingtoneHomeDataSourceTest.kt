package com.evvazo.shishiyu.data.source

import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.RetrofitFactory
import com.evvazo.shishiyu.data.net.Status
import com.google.gson.Gson
import com.welsalia.common.AhzyApplication
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AhzyApplication::class)
class RingtoneHomeDataSourceTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        startKoin { modules(module { single { Gson() }; single(named("DATA_CACHE_DIR")) { RuntimeEnvironment.getApplication().cacheDir } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fetchedListIsStoredForNextTimeAndAFailureKeepsTheStoredCopy() = runBlocking {
        val api = RetrofitFactory(Gson())
        val source = RingtoneHomeDataSource(api.ringApi, api.videoApi, api.ringBackApi)
        val first = source.videoList("315877").toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), first.map { it.status })
        assertEquals(null, first[0].data)
        // 下次先出存下的一份
        assertEquals(first[1].data, source.videoList("315877").toList()[0].data)
        // 取不到时报错，存下的一份仍在
        LocalDataSource<Any?>("VideoList999", RuntimeEnvironment.getApplication().cacheDir, Gson()).save(first[1].data)
        val failed = source.videoList("999").toList()
        assertEquals(listOf(Status.LOADING, Status.ERROR), failed.map { it.status })
        assertEquals(first[1].data, failed[1].data)
    }
}
