/*
 * Wraps ExoPlayer creation and setup for a lifecycle owner, loading media through a disk cache.
 * createAutoPlayer builds on createLifecyclePlayer, which builds a looping player from the Context
 * held by Koin, passes an optional URL to setCachedMediaSource, and ties pausing and release to
 * the owner's lifecycle. setCachedMediaSource reads from the SimpleCache that Koin provides and
 * fetches misses from the upstream DefaultDataSource, writing fetched bytes back into the same
 * cache.
 */
package com.evvazo.shishiyu.util

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import cache.cacheQualifier
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

@UnstableApi
fun LifecycleOwner.createAutoPlayer(url: String? = null): ExoPlayer = createLifecyclePlayer(url).also {
    // This observer is added after the pause and release observer; if the owner is already
    // resumed, the lifecycle replays onResume to it at once, so playback starts immediately.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            it.play()
        }
    })
}

@UnstableApi
fun LifecycleOwner.createLifecyclePlayer(url: String?): ExoPlayer = ExoPlayer.Builder(GlobalContext.get().get<Context>())
    .build()
    .also { player ->
        player.apply {
            repeatMode = Player.REPEAT_MODE_ALL
        }
        if (url != null) {
            player.setCachedMediaSource(url)
        }
        // Without an onResume hook the player is prepared but stays paused until the caller starts
        // it; once onDestroy releases it, the player must not be used again.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                player.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                player.release()
            }
        })
    }

@UnstableApi
fun ExoPlayer.setCachedMediaSource(url: String): ExoPlayer {
    val mediaItem = MediaItem.fromUri(url)
    val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(KoinJavaComponent.getKoin().get<SimpleCache>(cacheQualifier()))
        .setCacheWriteDataSinkFactory(
            CacheDataSink.Factory()
                // -1: cached data is not split into fragments
                .setFragmentSize(-1L)
                .setCache(KoinJavaComponent.getKoin().get<SimpleCache>(cacheQualifier()))
        )
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(GlobalContext.get().get<Context>()))
    val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        .createMediaSource(mediaItem)
    // prepare starts buffering from the cache or the upstream source; returning the player lets
    // calls be chained.
    setMediaSource(mediaSource)
    prepare()
    return this
}
