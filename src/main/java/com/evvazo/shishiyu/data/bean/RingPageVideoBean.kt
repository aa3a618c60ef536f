package com.evvazo.shishiyu.data.bean

/**
 * 铃声分类结果 bean
 */
data class RingPageVideoBean<T>(
    val retcode: String, //返回码
    val desc: String,//描述
    val data:ArrayList<VideoBean>
)
