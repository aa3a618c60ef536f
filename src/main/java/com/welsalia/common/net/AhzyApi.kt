package com.welsalia.common.net

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** 库的后台接口 */
interface AhzyApi {

    /** 下载文件（新版本安装包） */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
