package com.evvazo.shishiyu.data.bean

/**
 * 手机转换类型记录
 */
data class TransRecord(
    val fileType :String,
    val num:Int
)
