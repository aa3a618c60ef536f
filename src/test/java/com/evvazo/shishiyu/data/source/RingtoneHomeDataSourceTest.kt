/*
 * Runs RingtoneHomeDataSource's flows against the stub server and checks its cache. A stored copy
 * is emitted first on the next call, and a failed fetch reports ERROR carrying the stored copy.
 * Hot-list pages are cached per page.
 */
package com.evvazo.shishiyu.data.source

import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.Status
import com.evvazo.shishiyu.di.AppModule
import com.google.gson.Gson
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RingtoneHomeDataSourceTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun fetchedListIsStoredForNextTimeAndAFailureKeepsTheStoredCopy() = runBlocking {
        val source = GlobalContext.get().get<RingtoneHomeDataSource>()
        val first = source.videoList("315877").toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), first.map { it.status })
        // Nothing is stored yet on the very first call, so LOADING carries no data.
        assertEquals(null, first[0].data)
        // 下次先出存下的一份
        assertEquals(first[1].data, source.videoList("315877").toList()[0].data)
        // 取不到时报错，存下的一份仍在
        LocalDataSource<Any?>("VideoList999", GlobalContext.get().get<File>(AppModule.dataCacheDir), Gson()).save(first[1].data)
        // The cache was seeded just above under VideoList plus the ID, so this failing fetch has a
        // stored copy to fall back on.
        val failed = source.videoList("999").toList()
        assertEquals(listOf(Status.LOADING, Status.ERROR), failed.map { it.status })
        assertEquals(first[1].data, failed[1].data)
    }

    @Test
    fun eachHotListPageIsStoredApart() = runBlocking {
        val source = GlobalContext.get().get<RingtoneHomeDataSource>()
        val firstPage = source.hotList(0).toList()[1].data
        assertEquals(listOf("h1", "h2"), firstPage!!.data.map { it.id })
        source.hotList(1).toList()
        // Fetching page 1 did not overwrite the stored page 0.
        assertEquals(firstPage, source.hotList(0).toList()[0].data)
    }
}
