/*
 * Top-level key-value accessors that forward every call to a single SharedPrefs instance named by
 * defaultName, which is created once when this file's properties are first initialised.
 */
package com.rainy.ktx

import com.rainy.utils.SharedPrefs

private const val defaultName = "default"

private val mainSp = SharedPrefs(defaultName)

fun clear() = mainSp.clear()

fun getBoolean(key: String, defaultValue: Boolean = false) = mainSp.getBoolean(key, defaultValue)

/**
 * The defaults differ by type: -1 for float and long, 0 for int, false for boolean and an empty
 * string for string.
 */
fun getFloat(key: String, defaultValue: Float = -1f) = mainSp.getFloat(key, defaultValue)

fun getInt(key: String, defaultValue: Int = 0) = mainSp.getInt(key, defaultValue)

fun getLong(key: String, defaultValue: Long = -1L) = mainSp.getLong(key, defaultValue)

fun getString(key: String, defaultValue: String = ""): String = mainSp.getString(key, defaultValue)

fun putBoolean(key: String, value: Boolean) = mainSp.putBoolean(key, value)

fun putFloat(key: String, value: Float) = mainSp.putFloat(key, value)

fun putInt(key: String, value: Int) = mainSp.putInt(key, value)

fun putLong(key: String, value: Long) = mainSp.putLong(key, value)

fun putString(key: String, value: String) = mainSp.putString(key, value)

fun remove(key: String) = mainSp.remove(key)
