/*
 * Gson extensions that read a JSON file into a typed value, giving null when the file is missing,
 * and that write a value to a file as JSON.
 */
package util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type

inline fun <reified T> Gson.readJsonOrNull(file: File): T? {
    if (!file.exists()) return null
    return FileReader(file).use {
        // The anonymous TypeToken keeps the generic arguments of the reified T.
        fromJson<T>(it, object : TypeToken<T>() {}.type)
    }
}

fun <T> Gson.readJson(file: File, type: Type): T? {
    if (!file.exists()) return null
    return FileReader(file).use {
        fromJson<T>(it, type)
    }
}

fun <T> Gson.writeJson(data: T, file: File) {
    if (!file.exists()) if (!file.createNewFile()) return
    FileWriter(file).use {
        toJson(data, it)
    }
}
