package com.welsalia.common

/**
 * 由 Application 提供的应用参数
 */
interface AhzyParamsProvider {
    fun isDebug(): Boolean
}
