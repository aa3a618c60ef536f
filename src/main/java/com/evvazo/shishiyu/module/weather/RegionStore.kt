/*
 * Process-wide store of saved regions, loaded once in init from a JSON string preference using the
 * Application and Moshi from Koin, and exposed as a state flow. Every change goes through
 * saveRegions. That method drops entries with duplicate codes, publishes the list, and then writes
 * it back as JSON under the same preference key.
 */
package com.evvazo.shishiyu.module.weather

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.evvazo.shishiyu.data.bean.Region
import app.util.readStringPref
import app.util.writePref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext

@OptIn(ExperimentalStdlibApi::class)
object RegionStore {
    /**
     * Holds the saved regions in order, and addRegion puts each new entry at the front.
     */
    val regions = MutableStateFlow<List<Region>>(emptyList())

    /** 当前地区：保存列表的首项 */
    val currentRegion: StateFlow<List<Region>> get() = regions

    fun getRegions(): StateFlow<List<Region>> = regions

    /**
     * Set only during init, so later saves and removals leave it unchanged.
     */
    val hasRegions: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        try {
            val context: Context = GlobalContext.get().get<Application>()
            val regionsJson = readStringPref(context, "region_list")
            val savedRegions = regionsJson?.let {
                GlobalContext.get().get<Moshi>().adapter<List<Region>>().fromJson(it)
            }
            regions.value = savedRegions ?: emptyList()
            hasRegions.value = regions.value.isNotEmpty()
        } catch (e: Throwable) {
            regions.value = emptyList()
        }
    }


    fun addRegion(value: Region) {
        val currentList = regions.value.toMutableList()
        // 将新 Region 的副本（下级列表置为 null）添加到列表的开头
        currentList.add(0, value.copy(list = null))
        saveRegions(currentList)
    }

    fun saveRegions(value: List<Region>): Result<Unit> {
        return try {

            // 原子更新 regions
            regions.update {
                // distinctBy keeps the first entry for each code. For example, re-adding B to [A,
                // B] gives [B, A], with the new copy first.
                value.distinctBy { it.code }
            }

            // 序列化并保存
            val jsonString = GlobalContext.get().get<Moshi>()
                .adapter<List<Region>>()
                .toJson(regions.value)
            GlobalContext.get().get<Application>().let { context ->
                writePref(context, "region_list", jsonString).apply()
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun removeRegion(value: Region) {
        // Removal is skipped unless two or more regions exist, so the last remaining region cannot
        // be removed.
        if (regions.value.size > 1) {
            val updatedRegions = regions.value.filter { it.code != value.code }
            saveRegions(updatedRegions)
        }
    }
}
