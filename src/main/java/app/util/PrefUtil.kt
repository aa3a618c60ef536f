/*
 * Reads and writes single values in the preferences file named after the package, the same file
 * Android's default preference manager uses. Any Context of the app reaches the same file.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/** 应用的默认偏好设置 */
private fun Context.defaultPrefs(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun readIntPref(context: Context, key: String, defaultValue: Int) = context.defaultPrefs().getInt(key, defaultValue)

fun readStringPref(context: Context, key: String, defaultValue: String? = null): String? =
    context.defaultPrefs().getString(key, defaultValue)

fun readLongPref(context: Context, key: String, defaultValue: Long) = context.defaultPrefs().getLong(key, defaultValue)

fun readBooleanPref(context: Context, key: String, defaultValue: Boolean) =
    context.defaultPrefs().getBoolean(key, defaultValue)

fun readFloatPref(context: Context, key: String, defaultValue: Float) = context.defaultPrefs().getFloat(key, defaultValue)

fun readStringSetPref(context: Context, key: String, defaultValue: Set<String>): Set<String>? =
    context.defaultPrefs().getStringSet(key, defaultValue)

/** 写入一项并提交，返回所用的 Editor */
fun writePref(context: Context, key: String, value: Any): SharedPreferences.Editor =
    context.defaultPrefs().edit().apply {
        // Sets are stored as strings through toString, e.g. setOf(1, 2) becomes {"1", "2"}. Other
        // types throw IllegalStateException before anything is written.
        when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
            else -> error("Unsupported type")
        }
        // apply() updates memory at once and writes to disk in the background, so the returned
        // Editor has already been applied.
        apply()
    }
