/*
 * Each policy is a cold Flow: every collect calls fetch() again, so each collector triggers its
 * own remote call. Subclasses supply fetchRemote(), and remote() turns its outcome into a
 * Resource, keeping a fallback value on error.
 */
package com.evvazo.shishiyu.data.net

import com.evvazo.shishiyu.data.bean.IBaseBean
import com.evvazo.shishiyu.data.source.LocalDataSource
import com.evvazo.shishiyu.di.AppModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.koin.java.KoinJavaComponent.getKoin
import java.io.File

/**
 * 数据获取策略：以 Flow<[Resource]> 发出数据，先发 LOADING，再发 SUCCESS 或 ERROR
 */
sealed class FetchPolicy<T> : Flow<Resource<T>> {

    /** 远程数据 */
    abstract suspend fun fetchRemote(): IBaseBean<T>

    protected abstract fun fetch(): Flow<Resource<T>>

    override suspend fun collect(collector: FlowCollector<Resource<T>>) = fetch().collect(collector)

    /** 取远程数据；失败时为 ERROR，带上 [fallback] */
    protected suspend fun remote(fallback: T?, onSuccess: suspend (T) -> Unit = {}): Resource<T> {
        // A thrown exception becomes ERROR with its message, or with toString when the message is
        // null. A result that reports failure becomes ERROR with its own message.
        val result = try {
            fetchRemote()
        } catch (e: Exception) {
            return Resource.error(fallback, e.message ?: e.toString())
        }
        if (!result.isSuccess()) return Resource.error(fallback, result.message())
        // Runs before SUCCESS is returned; an exception from onSuccess, such as a failed cache
        // save, is not caught here.
        onSuccess(result.data())
        return Resource.success(result.data())
    }

    /** 只取远程 */
    abstract class RemoteFetch<T> : FetchPolicy<T>() {
        override fun fetch(): Flow<Resource<T>> = flow {
            emit(Resource.loading(null))
            emit(remote(null))
        }
    }

    /** 缓存优先：先发本地缓存（LOADING 带缓存），再取远程，成功后存入缓存 [cacheKey] */
    abstract class CacheFirstFetch<T>(private val cacheKey: String) : FetchPolicy<T>() {

        /** 读本地缓存，没有缓存时抛出异常 */
        abstract suspend fun loadFromLocal(): T

        open fun isEmpty(data: T?): Boolean = data == null

        /** 本策略的本地缓存文件，放在数据缓存目录（[AppModule.dataCacheDir]）下 */
        fun <D> localSource(): LocalDataSource<D> =
            LocalDataSource(cacheKey, getKoin().get<File>(AppModule.dataCacheDir), getKoin().get())

        override fun fetch(): Flow<Resource<T>> = flow {
            // A failed or empty read counts as no cache. For example, with cached X and a failing
            // remote, collectors see LOADING(X) and then ERROR(X, message).
            val local = runCatching { loadFromLocal() }.getOrNull()?.takeUnless { isEmpty(it) }
            emit(Resource.loading(local))
            emit(remote(local) { localSource<T>().save(it) })
        }
    }
}
