/*
 * Declares video endpoints that mirror RingBackApi's type list and per-type list, under a separate
 * base path.
 */
package com.evvazo.shishiyu.data.net

import com.evvazo.shishiyu.data.bean.BaseBean
import com.evvazo.shishiyu.data.bean.RingPageBean
import com.evvazo.shishiyu.data.bean.TypeListBean
import com.evvazo.shishiyu.data.bean.VideoBean
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {
    companion object {
        //前缀
        const val basePath = "/resourceManage/app/resource/free-ring/vedio"
    }

    @GET("$basePath/type-list")
    suspend fun typeList(
        @Query("px") px: Int = 0,
        @Query("ps") ps: Int = 20
    ): BaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>


    /**
     * Unlike typeList, this response has no BaseBean wrapper, so the top level of the JSON is
     * parsed directly as RingPageBean.
     */
    @GET("$basePath/list")
    suspend fun videoList(
        @Query("typeId") typeId: String,
        @Query("px") px: Int,
        @Query("ps") ps: Int = 20
    ): RingPageBean<List<VideoBean>>

}
