/*
 * Shows one video page. The first lazyLoad asks the ViewModel to load, and each emitted video sets
 * the title and resolves its URL through NetConstants. The URL goes to the existing player, or to
 * a newly created one that is then kept. The player is then drawn on this view's TextureView.
 * ViewModel creation extras carry this fragment's arguments, so the ViewModel's SavedStateHandle
 * sees position and videoId.
 */
package com.evvazo.shishiyu.module.consult

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.databinding.FragmentVideoDetailItemBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.util.createAutoPlayer
import com.evvazo.shishiyu.util.setCachedMediaSource
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页的一页视频：页面可见时播放，离开时暂停，销毁时释放播放器
 */
@UnstableApi
class VideoDetailItemFragment : MYBaseFragment<FragmentVideoDetailItemBinding, VideoDetailItemViewModel>() {

    override val viewModel by viewModel<VideoDetailItemViewModel>()

    init {
        // Runs in init because enableSavedStateHandles must be called while the lifecycle is still
        // INITIALIZED or CREATED, before the handle-backed ViewModel is built.
        enableSavedStateHandles()
    }

    /** ViewModel 的 SavedStateHandle 取本页参数（本版本的 Fragment 不提供这些 extras） */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@VideoDetailItemFragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@VideoDetailItemFragment)
            // With no arguments, DEFAULT_ARGS_KEY is left out and the SavedStateHandle starts
            // empty.
            arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        }

    /**
     * Readable from outside and written only here, and null until the first video arrives.
     */
    var player: ExoPlayer? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.video.observe(viewLifecycleOwner) { video ->
            mViewBinding.title.text = video.nm
            val url = NetConstants.url(video.url)
            // With no player yet, the left side is null, so a player is created from the URL and
            // stored.
            player?.setCachedMediaSource(url) ?: createAutoPlayer(url).also {
                player = it
            }
            // 页面重建后播放器还在，画面接到新的 TextureView 上
            player?.setVideoTextureView(mViewBinding.textureView)
        }
    }

    override fun lazyLoad() {
        // Called once per fragment instance, at the first onResume under BaseVMFragment's default.
        viewModel.load()
    }

    companion object {
        const val KEY_POSITION = "position"
        const val KEY_VIDEO_ID = "videoId"

        /**
         * The keys match the constants below, and the ViewModel reads them through its
         * SavedStateHandle.
         */
        fun newInstance(position: Int, videoId: String) = VideoDetailItemFragment().apply {
            arguments = bundleOf(KEY_POSITION to position, KEY_VIDEO_ID to videoId)
        }
    }
}
