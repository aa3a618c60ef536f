/*
 * Each list load carries exactly one of these three kinds.
 */
package com.welsalia.base.arch

/** 列表加载方式：首次加载、下拉刷新、加载更多 */
enum class LoadType {
    INIT, REFRESH, LOAD_MORE
}
