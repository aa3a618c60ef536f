/*
 * Gives Java callers a typed diff callback that compares items by equals.
 */
package com.welsalia.base.arch.list

/**
 * 列表工具
 */
object ListHelper {

    @JvmStatic
    fun <T> itemCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()
}
