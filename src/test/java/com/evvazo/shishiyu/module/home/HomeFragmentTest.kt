/*
 * Robolectric tests of the home video pager and of a single video page. The first test checks how
 * AdGate's home and auditing flags shape the pager's pages, and that the view model keeps the
 * selected page across recreation. The second seeds the local cache, checks that the page shows
 * the cached video and then the fetched one, and ties the player to the lifecycle. tearDown
 * releases the Koin-provided SimpleCache and resets AdGate, both of which outlive a single test.
 */
package com.evvazo.shishiyu.module.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.media3.datasource.cache.SimpleCache
import cache.cacheQualifier
import com.evvazo.shishiyu.data.bean.RingPageBean
import com.evvazo.shishiyu.data.bean.VideoBean
import com.evvazo.shishiyu.data.net.StubServerRule
import com.evvazo.shishiyu.data.net.idleUntil
import com.evvazo.shishiyu.data.source.LocalDataSource
import com.evvazo.shishiyu.databinding.FragmentHomeBinding
import com.evvazo.shishiyu.di.AppModule
import com.evvazo.shishiyu.module.consult.VideoDetailItemFragment
import com.google.gson.Gson
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.common.util.AdGate
import com.welsalia.modulecommon.base.AdFlowFragmentAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val stub = StubServerRule()

    @After
    fun tearDown() {
        // SimpleCache locks its folder until released, so releasing it after each test lets the
        // next test open a cache on the same folder.
        getKoin().get<SimpleCache>(cacheQualifier()).release()
        AdGate.update(emptyMap(), auditing = false, homeEnabled = false)
    }

    /**
     * This returns the controller rather than the activity, so callers can recreate, pause or
     * resume it.
     */
    private fun openHome() = Robolectric.buildActivity(FragmentHostActivity::class.java,
        Intent(app, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, HomeFragment::class.java.name)).setup()

    @Test
    fun videoPagesWithAnAdPageAfterEveryTwoAndTheSelectedPageKept() {
        // With homeEnabled true and auditing false, the pager interleaves ad pages.
        AdGate.update(emptyMap(), auditing = false, homeEnabled = true)
        var controller = openHome()
        var pager = (controller.get().supportFragmentManager.fragments.single() as HomeFragment).mViewBinding.viewPager
        val adapter = pager.adapter as AdFlowFragmentAdapter
        // The stub supplies 58 videos, with one ad page after every two: 58 / 2 = 29 ad pages, 87
        // positions in all.
        assertEquals(58 + 29, adapter.itemCount)
        // Positions 0 and 1 are videos, and 2 is the first ad page.
        assertTrue(adapter.isAdPosition(2))
        // The pager opens on position 1, the second video.
        assertEquals(1, pager.currentItem)
        assertTrue(adapter.createFragment(1) is VideoDetailItemFragment)

        // 选中第 5 页（第 4 个视频），页面重建后回到它
        pager.currentItem = 4
        val home = controller.get().supportFragmentManager.fragments.single() as HomeFragment
        // selectedPage counts videos only: position 4 minus the one ad page before it gives video
        // index 3.
        assertEquals(3, home.viewModel.selectedPage)
        // recreate() builds a new activity and fragment, and the saved video index is mapped back
        // to pager position 4.
        controller = controller.recreate()
        pager = (controller.get().supportFragmentManager.fragments.single() as HomeFragment).mViewBinding.viewPager
        assertEquals(4, pager.currentItem)

        // 审核期间广告关闭：只有视频页
        AdGate.update(emptyMap(), auditing = true, homeEnabled = true)
        assertEquals(58, ((openHome().get().supportFragmentManager.fragments.single() as HomeFragment)
            .mViewBinding as FragmentHomeBinding).viewPager.adapter!!.itemCount)
    }

    @Test
    fun videoPageShowsTheCachedVideoThenTheFetchedOneAndPlaysWhileResumed() {
        // The cached bean differs from what the stub returns, so the order of the recorded titles
        // shows which source arrived first.
        val cached = VideoBean("0", "缓存的视频", "", "", "https://cdn.video.example/vedio/0.mp4", 0)
        // The bean is saved under VideoList315873 in the Koin data cache dir, matching the id
        // passed to newInstance below, so the page finds it before the network answers.
        runBlocking { LocalDataSource<RingPageBean<List<VideoBean>>>("VideoList315873", getKoin().get<File>(AppModule.dataCacheDir), Gson()).save(RingPageBean(listOf(cached))) }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = VideoDetailItemFragment.newInstance(1, "315873")
        // A plain FragmentActivity is enough, and commitNow creates the view synchronously.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val seen = ArrayList<String>()
        // observeForever records every emitted title without needing a lifecycle owner.
        page.viewModel.video.observeForever { seen += it.nm }
        // The test waits for two emissions: the cached video first, then the fetched one.
        idleUntil(60_000) { seen.size >= 2 }
        assertEquals(listOf("缓存的视频", "风景 2"), seen)
        assertEquals("风景 2", page.mViewBinding.title.text.toString())

        val player = page.player!!
        // Playback is requested as soon as the resumed page has a video.
        assertTrue(player.playWhenReady)
        // 页面重建后同一个播放器的画面接到新的 TextureView
        val old = page.mViewBinding.textureView
        controller.get().supportFragmentManager.beginTransaction().detach(page).commitNow()
        controller.get().supportFragmentManager.beginTransaction().attach(page).commitNow()
        idleUntil { page.mViewBinding.textureView !== old }
        // The view is rebuilt but the player is kept, and the new TextureView gets a listener to
        // receive its frames.
        assertSame(player, page.player)
        assertNotNull(page.mViewBinding.textureView.surfaceTextureListener)
        // pause and resume toggle playWhenReady, and destroy releases the player.
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.resume()
        assertTrue(player.playWhenReady)
        controller.pause().stop().destroy()
        assertTrue(player.isReleased)
    }
}
