package com.welsalia.base.arch.list

/**
 * 列表工具（createItemCallback、getSimpleItemCallback、createDiffCallback 即 [itemCallback]）
 */
object ListHelper {

    @JvmStatic
    fun <T> itemCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()
}
