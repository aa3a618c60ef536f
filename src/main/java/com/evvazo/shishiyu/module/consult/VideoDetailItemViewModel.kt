/*
 * Holds the one video shown on a detail page. It reads a category id and a position from the saved
 * state, collects that category's video list from the data source, and publishes the item at that
 * position, wrapping around the list. Each emission of the flow can replace the value, so both a
 * cached list and a fetched list can land.
 */
package com.evvazo.shishiyu.module.consult

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvazo.shishiyu.data.bean.VideoBean
import com.evvazo.shishiyu.data.source.RingtoneHomeDataSource
import com.evvazo.shishiyu.module.base.MYBaseViewModel
import kotlinx.coroutines.launch

/**
 * 视频页：分类 videoId 的视频列表中第 position 个（列表循环）
 */
class VideoDetailItemViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dataSource: RingtoneHomeDataSource
) : MYBaseViewModel(app) {

    private val position: Int = savedStateHandle[VideoDetailItemFragment.KEY_POSITION] ?: 0
    private val videoId: String = savedStateHandle[VideoDetailItemFragment.KEY_VIDEO_ID] ?: ""

    /** 本页的视频：先是缓存里的，再是取到的 */
    val video = MutableLiveData<VideoBean>()

    fun load() {
        launch {
            dataSource.videoList(videoId).collect { resource ->
                val list = resource.data?.data
                if (!list.isNullOrEmpty()) {
                    // The modulo wraps the index, so position 7 in a 5-item list picks item 2.
                    val item = list[position % list.size]
                    // Skips equal items so observers are not told twice when the fetched list
                    // repeats the cached one.
                    if (item != video.value) video.value = item
                }
            }
        }
    }
}
