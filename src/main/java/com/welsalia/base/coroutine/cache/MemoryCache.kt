/*
 * Adapts MemoryLruCache to the DataCache contract by forwarding every call unchanged, and passes a
 * null maxSize through to it as is.
 */
package com.welsalia.base.coroutine.cache

class MemoryCache(maxSize: Long? = null) : DataCache {

    private val memoryLru = MemoryLruCache(maxSize)

    override fun size(): Int = memoryLru.size()

    override fun setVersion(version: Int) {
        memoryLru.setVersion(version)
    }

    override fun clear() {
        memoryLru.clear()
    }

    override fun get(key: Any): Any? {
        return memoryLru.get(key)
    }

    override fun remove(key: Any): Any {
        return memoryLru.remove(key)
    }

    override fun set(key: Any, value: Any) {
        memoryLru.set(key, value)
    }

}
