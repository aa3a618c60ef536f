/*
 * Caches one value of type T as JSON in a file under cacheFileDir, named by Md5FileNameGenerator
 * from fileName. Reads and writes go through the Gson helpers readJson and writeJson on
 * ioDispatcher.
 */
package com.evvazo.shishiyu.data.source

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kwad.sdk.core.imageloader.cache.disc.naming.Md5FileNameGenerator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.readJson
import util.writeJson
import java.io.File
import java.lang.reflect.Type

/**
 * 描述：本地
 */

class LocalDataSource<T>(
    private val fileName: String,
    private val cacheFileDir: File,
    @PublishedApi internal val gson: Gson,
    @PublishedApi internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Built anew on each access from fileName and cacheFileDir.
     */
    @PublishedApi internal val cacheFile: File get() = File(cacheFileDir, Md5FileNameGenerator().generate(fileName))

    /**
     * Inline and reified so the anonymous TypeToken keeps R's full generic type. A null read
     * throws NullPointerException through !!.
     */
    suspend inline fun <reified R> load(): R = withContext(ioDispatcher) {
        gson.readJson<R>(cacheFile, object : TypeToken<R>() {}.type)!!
    }
    suspend fun loadByType(type: Type): T = withContext(ioDispatcher) { gson.readJson<T>(cacheFile, type)!! }
    suspend fun save(data: T) { withContext(ioDispatcher) { gson.writeJson(data, cacheFile) } }
}
