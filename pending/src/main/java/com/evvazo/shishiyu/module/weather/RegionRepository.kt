package com.evvazo.shishiyu.module.weather

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.evvazo.shishiyu.data.bean.Region
import app.util.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import p8.a_2

object RegionRepository {
    val regions = MutableStateFlow<List<Region>>(emptyList())

    val hasRegions: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        try {
            val context: Context = a_2.get().Q().n().x(Application::class, null, null)
            val regionsJson = c_2.v(context, "region_list")
            val savedRegions = regionsJson?.let {
                a_2.get().Q().n().x(Moshi::class, null, null).adapter<List<Region>>().fromJson(it)
            }
            regions.value = savedRegions ?: emptyList()
            hasRegions.value = regions.value.isNotEmpty()
        } catch (e: Throwable) {
            regions.value = emptyList()
        }
    }


    fun addRegion(value: Region) {
        val currentList = regions.value.toMutableList()
        // 将新 Region 的副本（第三个属性置为 null）添加到列表的开头
        currentList.add(0, value.copy(value.component1(), value.component2(), null))
        saveRegions(currentList)
    }

    fun saveRegions(value: List<Region>): Result<Unit> {
        return try {

            // 原子更新 regions
            regions.update {
                value.distinctBy { it.code }
            }

            // 序列化并保存
            val jsonString = a_2.get().Q().n().x(Moshi::class, null, null)
                .adapter<List<Region>>()
                .toJson(regions.value)
            a_2.get().Q().n().x(Application::class, null, null).let { context ->
                c_2.B(context, "region_list", jsonString).apply()
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun removeRegion(value: Region) {
        if (regions.value.size > 1) {
            val updatedRegions = regions.value.filter { it.code != value.code }
            saveRegions(updatedRegions)
        }
    }
}
