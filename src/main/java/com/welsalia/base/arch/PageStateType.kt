/*
 * The four states a page can be shown in, one at a time.
 */
package com.welsalia.base.arch

/** 页面状态的种类 */
enum class PageStateType {
    NORMAL, LOADING, EMPTY, ERROR
}
