/*
 * Unwraps an ApiResponse through handleResult; a null response yields null without calling it.
 */
package com.evvazo.shishiyu.data.net

import android.content.Context

/** 从已解析的接口响应中取出数据（按 [ResponseHandler.handleResult] 的规则，出错时为 null） */
class ConvertUtil<T>(context: Context) : ResponseHandler<T>(context) {

    fun convert(response: ApiResponse<T>?): T? = response?.let { handleResult(it) }
}
