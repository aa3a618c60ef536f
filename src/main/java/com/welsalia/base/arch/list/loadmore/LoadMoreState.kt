/*
 * The five states a paged list's footer can show.
 */
package com.welsalia.base.arch.list.loadmore

/** 列表底部“加载更多”的状态 */
enum class LoadMoreState {
    STATE_NONE, STATE_LOADING, STATE_FINISHED, STATE_ERROR, STATE_END
}
