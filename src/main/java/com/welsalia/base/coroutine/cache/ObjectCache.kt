/*
 * Turns objects into JSON with a Moshi from Koin and keeps the JSON in two caches: memory under
 * the raw key and disk under the key's MD5 hex. A lazily created singleton owns both caches, and
 * each cache is built lazily from the configured fields. configure therefore takes effect only if
 * it runs before the first load, save or cache getter.
 */
package com.welsalia.base.coroutine.cache

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okio.ByteString.Companion.encodeUtf8
import org.koin.java.KoinJavaComponent

class ObjectCache {

    companion object {

        private val instanceLazy: Lazy<ObjectCache> = lazy {
            ObjectCache()
        }

        val instance: ObjectCache
            get() = instanceLazy.value

    }

    private var memoryCacheSize: Int = 5 * 1024 * 1024
    private var diskCacheSize: Long = 10 * 1024 * 1024L
    private var cacheVersion: Int = 1
    private var valueCount: Int = 1

    /**
     * 配置内存缓存大小 (默认5M)
     */
    fun configure(memoryCacheMaxSize: Int, diskCacheMaxSize: Long, cacheVersion: Int = 1, valueCount: Int = 1) {
        this.memoryCacheSize = memoryCacheMaxSize
        this.diskCacheSize = diskCacheMaxSize
        this.cacheVersion = cacheVersion
        this.valueCount = valueCount
    }

    private val diskCache: Lazy<DiskCache> = lazy {
        DiskCache(cacheVersion, diskCacheSize, valueCount)
    }

    /**
     * 磁盘缓存
     */
    fun getDiskCache(): DiskCache {
        return diskCache.value
    }

    private val memoryCache: Lazy<MemoryCache> = lazy {
        MemoryCache(memoryCacheSize.toLong())
    }

    /**
     * 内存缓存
     */
    fun getMemoryCache(): MemoryCache {
        return memoryCache.value
    }

    fun <T> load(key: String, type: Type): T? {
        // Checks memory first and falls back to disk. A disk hit is not copied back into memory.
        val jsonData = getMemoryCache().get(key) ?: getDiskCache().get(key.encodeUtf8().md5().hex())
        // A miss in both caches returns null without touching Moshi. Otherwise the stored string
        // is parsed with the adapter for the given type.
        return if (jsonData != null) KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<T>(type).fromJson(jsonData.toString()) else null
    }

    fun <T> save(key: String, value: T, type: Type) {
        // Blank keys and null values are ignored, so load cannot tell them apart from a miss.
        if (key == "" || value == null) {
            return
        }

        val jsonString = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<T>(type).toJson(value)
        getMemoryCache().set(key, jsonString)
        // Hashing gives a 32-character lowercase hex key, which fits DiskLruCache's key rules
        // whatever characters the raw key contains.
        getDiskCache().set(key.encodeUtf8().md5().hex(), jsonString)
    }
}
