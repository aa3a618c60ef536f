/*
 * Declares ring endpoints under a shared base path: a hot list, a per-type list, keyword search
 * and hot search words. Paging uses the px and ps query parameters, with a page size of 20 by
 * default, and results come wrapped in BaseBean around RingListBean.
 */
package com.evvazo.shishiyu.data.net

import com.evvazo.shishiyu.data.bean.BaseBean
import com.evvazo.shishiyu.data.bean.RingDataBean
import com.evvazo.shishiyu.data.bean.RingListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface RingApi {
    companion object {
        /**
         * The leading slash makes Retrofit resolve these paths against the host root, which drops
         * any path segment in the base URL.
         */
        const val basePath = "/resourceManage/app/resource/free-ring/ring"
    }

    /**
     * 热门列表
     */
    @GET("$basePath/hot-list")
    suspend fun hotList(
        @Query("px") px: Int = 0,
        @Query("ps") ps: Int = 20
    ): BaseBean<RingListBean<RingDataBean>>

    /**
     * 排行-铃声列表
     */
    @GET("$basePath/list")
    suspend fun rankRingtoneList(
        @Query("typeId") typeId: String,
        @Query("px") px: Int,
        @Query("ps") ps: Int = 20
    ): BaseBean<RingListBean<RingDataBean>>



    /**
     * Searches by the keyword w; px has no default, so callers must choose the page.
     */
    @GET("$basePath/search")
    suspend fun search(
        @Query("w") w: String,
        @Query("px") px: Int,
        @Query("ps") ps: Int = 20
    ): BaseBean<RingListBean<RingDataBean>>

    /**
     * Takes no paging parameters and returns the words as strings inside RingListBean.
     */
    @GET("$basePath/hot-word")
    suspend fun getHotWords(): BaseBean<RingListBean<String>>

}
