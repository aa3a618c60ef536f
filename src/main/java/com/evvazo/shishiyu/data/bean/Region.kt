/*
 * Region tree node in which each region may hold nested sub-regions in list.
 */
package com.evvazo.shishiyu.data.bean

/**
 * 地区数据类
 */
data class Region(
    val code: String?,
    val name: String,
    val list: List<Region>? = null,
    val suffix: String = "",
    val isLocal: Boolean = false,
) {
    /**
     * Recomputed on each access, so name "Foo" with suffix "Bar" gives "FooBar".
     */
    val nameEx get() = name + suffix

    /** 默认北京 */
    companion object {
        val BJ = Region("110000", "北京市")
    }
}
