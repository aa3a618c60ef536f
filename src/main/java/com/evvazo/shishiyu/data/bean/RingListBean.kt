/*
 * Generic list response holding status strings, total as a String, and the items.
 */
package com.evvazo.shishiyu.data.bean

data class  RingListBean<T>(
    val retcode: String,
    val desc: String,
    val retdesc: String,
    val total:String,
    val data: List<T>,
)
