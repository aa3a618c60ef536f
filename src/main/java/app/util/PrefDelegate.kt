/*
 * Backs a Kotlin property with a stored preference, keyed by the given key or else by the property
 * name. The first read chooses a reader from the runtime type of the default value and caches the
 * result. Writes go through the writer that matches the value's type and then replace the cache.
 * Any other type fails with an IllegalStateException from error.
 */
package app.util

import android.app.Application
import org.koin.java.KoinJavaComponent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("unused")
class PrefDelegate<T: Any>(private val defaultValue: T, private val key: String? = null): ReadWriteProperty<Any, T> {

    /**
     * Null until the first read or write; once filled, reads return it without touching storage.
     */
    private var cachedValue: T? = null
    /**
     * lazy runs the Koin lookup only on the first read or write, not when the delegate is created.
     */
    private val applicationLazy = lazy(ApplicationLookup.instance)
    private val application: Application get() = applicationLazy.value

    class ApplicationLookup : () -> Application {
        override fun invoke(): Application {
            return KoinJavaComponent.get(Application::class.java)
        }
        companion object {
            val instance = ApplicationLookup()
        }
    }


    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (cachedValue == null) {
            val key = key ?: property.name
            cachedValue = when (defaultValue) {
                is Int -> readIntPref(application, key, defaultValue)
                is String -> readStringPref(application, key, defaultValue)
                is Long -> readLongPref(application, key, defaultValue)
                is Boolean -> readBooleanPref(application, key, defaultValue)
                is Float -> readFloatPref(application, key, defaultValue)
                is Set<*> -> {
                    // Set elements are turned into strings before reading, so setOf(1, 2) becomes
                    // the default {"1", "2"}.
                    val set = defaultValue.map {
                        it.toString()
                    }.toSet()
                    readStringSetPref(application, key, set)
                }
                else -> error("Unsupported type")
            } as T
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val key = key ?: property.name
        when (value) {
            is Int -> writePref(application, key, value)
            is String -> writePref(application, key, value)
            is Long -> writePref(application, key, value)
            is Boolean -> writePref(application, key, value)
            is Float -> writePref(application, key, value)
            is Set<*> -> writePref(application, key, value)
            else -> error("Unsupported type")
        }
        // The cache is updated only after the write call returns, so a write that throws leaves
        // the old cached value.
        cachedValue = value
    }
}
