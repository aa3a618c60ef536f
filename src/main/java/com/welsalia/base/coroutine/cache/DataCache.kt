/*
 * Defines a versioned key-value cache contract that DiskCache and MemoryCache both implement.
 */
package com.welsalia.base.coroutine.cache

import java.io.IOException

interface DataCache{

    fun size(): Int

    fun setVersion(version: Int)

    @Throws(IOException::class)
    fun clear()

    fun get(key: Any): Any?

    @Throws(IOException::class)
    fun remove(key: Any): Any

    fun set(key: Any, value: Any)
}
