/*
 * Exposes ring, ring-back and video queries as FetchPolicy objects, creating a new one on each
 * call. Cache-first queries pass a key string, and their loadFromLocal reads the stored copy
 * through localSource. Remote-only queries, hot keywords and search, override only fetchRemote.
 */
package com.evvazo.shishiyu.data.source

import com.evvazo.shishiyu.data.bean.BaseBean
import com.evvazo.shishiyu.data.bean.IBaseBean
import com.evvazo.shishiyu.data.bean.RingDataBean
import com.evvazo.shishiyu.data.bean.RingListBean
import com.evvazo.shishiyu.data.bean.RingPageBean
import com.evvazo.shishiyu.data.bean.TypeListBean
import com.evvazo.shishiyu.data.bean.VideoBean
import com.evvazo.shishiyu.data.net.FetchPolicy
import com.evvazo.shishiyu.data.net.RingApi
import com.evvazo.shishiyu.data.net.RingBackApi
import com.evvazo.shishiyu.data.net.Resource
import com.evvazo.shishiyu.data.net.VideoApi
import kotlinx.coroutines.flow.Flow

/**
 * 描述：来电首页远程数据
 */

class RingtoneHomeDataSource(private val ringApi: RingApi,
                             private val videoApi: VideoApi,
                             private val ringBackApi: RingBackApi) {

    /**
     * The key includes the page, so each page gets its own cache entry: page 0 is HotList0 and
     * page 2 is HotList2.
     */
    fun hotList(page: Int=0): Flow<Resource<RingListBean<RingDataBean>>> = object : FetchPolicy.CacheFirstFetch<RingListBean<RingDataBean>>("HotList$page") {
        override suspend fun fetchRemote(): BaseBean<RingListBean<RingDataBean>> {
            return ringApi.hotList(page)
        }
        override suspend fun loadFromLocal(): RingListBean<RingDataBean> {
            return localSource<RingListBean<RingDataBean>>().load()
        }

        // Only a null value counts as empty here, so an empty list still counts as data.
        override fun isEmpty(data: RingListBean<RingDataBean>?): Boolean {
            return data == null
        }
    }

    /**
     * Has no cache key and no loadFromLocal, so the words come from ringApi.getHotWords.
     */
    fun hotKeywords() = object : FetchPolicy.RemoteFetch<RingListBean<String>>() {
        override suspend fun fetchRemote(): IBaseBean<RingListBean<String>> {
            return ringApi.getHotWords()
        }
    }

    /**
     * Has the same result type as videoTabList. The two differ only in the API they call and in
     * the cache key, RingBackTab versus VideoTab.
     */
    fun ringBackTabList() = object : FetchPolicy.CacheFirstFetch<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>("RingBackTab") {
        override suspend fun fetchRemote(): IBaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>> {
            return ringBackApi.typeList()
        }

        override suspend fun loadFromLocal(): RingPageBean<RingPageBean.PageDataBean<TypeListBean>> {
            return localSource<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>().load()
        }
    }

    fun videoTabList() = object : FetchPolicy.CacheFirstFetch<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>("VideoTab") {
        override suspend fun fetchRemote(): IBaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>> {
            return videoApi.typeList()
        }
        override suspend fun loadFromLocal(): RingPageBean<RingPageBean.PageDataBean<TypeListBean>> {
            return localSource<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>().load()
        }
    }

    /**
     * Search results get no cache key, so each keyword and page pair goes to ringApi.search.
     */
    fun searchRings(keyword: String, page: Int) = object : FetchPolicy.RemoteFetch<RingListBean<RingDataBean>>() {
        override suspend fun fetchRemote(): IBaseBean<RingListBean<RingDataBean>> {
            return ringApi.search(keyword, page)
        }
    }

    /** 分类 [typeId] 的视频列表，缓存优先 */
    fun videoList(typeId: String) = object : FetchPolicy.CacheFirstFetch<RingPageBean<List<VideoBean>>>("VideoList$typeId") {
        override suspend fun fetchRemote(): IBaseBean<RingPageBean<List<VideoBean>>> {
            // The result of videoApi.videoList for page 0 is wrapped in a BaseBean with code 200
            // and an empty message to match the IBaseBean return type, so only the first page is
            // requested.
            return BaseBean(200, videoApi.videoList(typeId, 0), "")
        }
        override suspend fun loadFromLocal(): RingPageBean<List<VideoBean>> {
            // The cache key is VideoList followed by typeId, which keeps each category's list in
            // its own entry.
            return localSource<RingPageBean<List<VideoBean>>>().load()
        }
    }
}
