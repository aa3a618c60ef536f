/*
 * A typed wrapper over one named private preferences file. The file is looked up again on every
 * access through the Application that Koin supplies, so Koin must be started before any call.
 * Every write goes through apply and is saved asynchronously.
 */
package com.rainy.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

/** 名为 [name] 的偏好设置文件的读写（应用取自 Koin） */
class SharedPrefs(private val name: String) {

    /**
     * Because this is a getter, constructing SharedPrefs never touches Koin; only the first read
     * or write does.
     */
    private val prefs: SharedPreferences
        get() = KoinJavaComponent.get<Application>(Application::class.java).getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Clears every key in this file, including keys written by other code.
     */
    fun clear() = prefs.edit().clear().apply()

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    /**
     * Returns defaultValue when the key is absent; the elvis operator only keeps the Kotlin type
     * non-null.
     */
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
