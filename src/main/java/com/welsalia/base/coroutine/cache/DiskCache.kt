/*
 * Persists values as strings in a DiskLruCache inside a "network" folder of the app's external
 * cache directory, or its internal cache directory when there is no external one. Keys and values
 * are turned into strings with toString, and each entry uses only stream index 0. The underlying
 * cache opens lazily on first access and is opened again lazily after clear. IOExceptions in get
 * and set are swallowed, so a failed read returns null and a failed write leaves nothing stored.
 */
package com.welsalia.base.coroutine.cache

import android.app.Application
import com.jakewharton.disklrucache.DiskLruCache
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import org.koin.java.KoinJavaComponent

class DiskCache(private val cacheVersion: Int = 1, private val maxSize: Long = 10 * 1024 * 1024, private val valueCount: Int = 1) : DataCache {

    private var version: Int = 0
    
    override fun size(): Int = diskCache.size().toInt()

    override fun setVersion(version: Int) {
        this.version = version
    }

    /**
     * Resolves the Application through Koin only on first use, so the Koin graph must be started
     * before any cache call.
     */
    private var diskCacheLazy: Lazy<DiskLruCache> = lazy {
        val application = KoinJavaComponent.inject<Application>(Application::class.java).value
        val storageCacheDir = application.externalCacheDir ?: application.cacheDir
        DiskLruCache.open(
            File(storageCacheDir, "network"),
            cacheVersion,
            valueCount,
            maxSize
        )
    }

    private val diskCache: DiskLruCache
        get() = diskCacheLazy.value

    @Throws(IOException::class)
    override fun clear() {
        // The directory must be read before delete, because the replacement lazy reopens this same
        // path.
        val directory = diskCache.directory
        diskCache.delete()
        // 删除会关闭缓存，之后使用时在原目录重新打开
        diskCacheLazy = lazy { DiskLruCache.open(directory, cacheVersion, valueCount, maxSize) }
    }

    override fun get(key: Any): Any? {
        var obj: Any? = null
        var snapShot: DiskLruCache.Snapshot? = null
        var inputStream: InputStream? = null
        try {
            // Returns null when the key has no entry, for example when it was never set or was
            // evicted once maxSize was exceeded.
            snapShot = diskCache.get(key.toString())
            inputStream = snapShot?.getInputStream(0) ?: return null
            // Decodes the bytes with the platform default charset, which matches the
            // OutputStreamWriter default used in set.
            obj = String(inputStream.readBytes(), Charset.defaultCharset())
        } catch (e: IOException) {
            //吃异常
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        } finally {
            snapShot?.close()
        }
        return obj
    }


    @Throws(IOException::class)
    override fun remove(key: Any): Any {
        return diskCache.remove(key.toString())
    }

    override fun set(key: Any, value: Any) {
        if (diskCache == null) {
            return
        }

        var editor: DiskLruCache.Editor? = null
        var bufferedWriter: BufferedWriter? = null
        try {
            // DiskLruCache gives a null editor while another edit on the same key is still open,
            // so that write is skipped.
            editor = diskCache.edit(key.toString())
            if (editor == null) return
            val outputStream = editor.newOutputStream(0)
            bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream))
            bufferedWriter.write(value.toString())
            bufferedWriter.flush()
            // Commit publishes the entry and flush then writes the journal, so the entry survives
            // a reopen.
            editor.commit()
            diskCache.flush()
        } catch (e: IOException) {
            //吃异常
            try {
                // Abort discards a partly written value so that a half-written string is never
                // read back.
                editor!!.abort()
            } catch (ignored: IOException) {
            }

        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close()
                }
            } catch (e: IOException) {
            }

        }
    }
}
