/*
 * Immutable category column record keyed by id, name and targetid.
 */
package com.evvazo.shishiyu.data.bean

/**
 * 铃声分类相关列
 */
data class TypeListBean(
    val id: String,
    val name: String,
    val targetid: String
) {
    /**
     * Renders all three fields, each in single quotes.
     */
    override fun toString(): String {
        return "TypeListBean(id='$id', name='$name', targetid='$targetid')"
    }
}
