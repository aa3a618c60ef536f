/*
 * Carries one page of VideoBean entries.
 */
package com.evvazo.shishiyu.data.bean

/**
 * 铃声分类 bean
 */
data class RingPageBean<T>(
    val data:List<VideoBean>)
{
    /**
     * One category with its TypeListBean columns.
     */
    data class PageDataBean<T>(
        val cols: MutableList<TypeListBean>,
        val id:String,
        val name: String,
        val type: String)
}
