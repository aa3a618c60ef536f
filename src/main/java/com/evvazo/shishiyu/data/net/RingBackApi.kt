/*
 * Declares ring-back endpoints: a paged type list and the ring list for one type id, both with a
 * page size of 20 by default.
 */
package com.evvazo.shishiyu.data.net

import com.evvazo.shishiyu.data.bean.BaseBean
import com.evvazo.shishiyu.data.bean.RingDataBean
import com.evvazo.shishiyu.data.bean.RingPageBean
import com.evvazo.shishiyu.data.bean.TypeListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface RingBackApi {

    companion object {
        /**
         * The leading slash resolves these paths from the host root of the base URL.
         */
        const val basePath = "/resourceManage/app/resource/free-ring/ring-back"
    }

    /**
     * typeList nests PageDataBean inside RingPageBean, while ringtoneList puts a plain List inside
     * it, so the two responses unwrap differently.
     */
    @GET("$basePath/type-list")
     suspend fun typeList(
        @Query("px") px: Int = 0,
        @Query("ps") ps: Int = 20
    ): BaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>


    /**
     * 铃声列表
     */
    @GET("$basePath/list")
    suspend fun ringtoneList(
        @Query("typeId") typeId: String, @Query("px") px: Int, @Query("ps") ps: Int = 20
    ): BaseBean<RingPageBean<List<RingDataBean>>>


}
