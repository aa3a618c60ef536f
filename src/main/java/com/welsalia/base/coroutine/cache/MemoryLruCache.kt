/*
 * An LRU cache of any keys and values. Size is counted by each value's toString length, against a
 * limit that defaults to 5 MB worth of characters. Changing the version clears all entries.
 */
package com.welsalia.base.coroutine.cache

import android.util.LruCache

/**
 * 内存 LRU 缓存：按值的字符数计大小（默认上限 5M），版本号变化时清空
 */
class MemoryLruCache(maxSize: Long?) {

    /**
     * With no maxSize the limit is 5 * 1024 * 1024 = 5,242,880, and a value whose text is "abc"
     * counts as 3.
     */
    private val lru = object : LruCache<Any, Any>((maxSize ?: 5L * 1024 * 1024).toInt()) {
        override fun sizeOf(key: Any, value: Any): Int = value.toString().length
    }
    /**
     * Starts at 0, so setVersion(0) on a new cache keeps the entries.
     */
    private var version = 0

    fun size(): Int = lru.size()

    fun setVersion(version: Int) {
        if (this.version != version) {
            this.version = version
            clear()
        }
    }

    fun clear() = lru.evictAll()

    fun get(key: Any): Any? = lru.get(key)

    /**
     * Returns a Boolean boxed as Any: true when the key had an entry.
     */
    fun remove(key: Any): Any = lru.remove(key) != null

    fun set(key: Any, value: Any) {
        lru.put(key, value)
    }
}
