/*
 * Loads a region tree from the bundled asset file for a city picker and exposes it through
 * LiveData, along with a located region, a debounced keyword search and a two-list selection.
 * Construction starts the asset load on the IO dispatcher, a location request, and the search
 * subscription. Search reads allRegions, which loadAllRegions fills, so a query typed before
 * loading completes may find nothing. Selection methods move a region's children into
 * selectedRegions. A region with no children ends selection through notifyRegionPicked.
 */
package com.evvazo.shishiyu.module.city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.module.base.MYBaseViewModel
import com.evvazo.shishiyu.module.weather.RegionStore
import app.location.CityLocator
import sdk.LocationSdk
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

@OptIn(FlowPreview::class)
class CityViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * Top-level regions parsed from the asset file; cleared and refilled by loadAllRegions and
     * scanned by every search.
     */
    val allRegions = mutableListOf<Region>()

    /**
     * Hot-city shortcuts, each copied with list = null so that selectRegion treats it as a leaf
     * and picks it at once.
     */
    val displayedRegions = MutableLiveData<List<Region>>(emptyList())

    val allRegionsLive = MutableLiveData<List<Region>>(emptyList())

    val locatedRegion = MutableLiveData<Region?>(null)

    val searchQuery = MutableStateFlow("")
    /**
     * Null while the query is blank; otherwise each matching region paired with the query that
     * found it.
     */
    val searchResults = MutableLiveData<List<Pair<String, Region>>?>(null)

    // first 为上级列表，second 为下级列表
    val selectedRegions = MutableLiveData<Pair<List<Region>, List<Region>>>(emptyList<Region>() to emptyList())

    init {
        loadAllRegions()
        locate { }
        // Only the last value after 300 ms without a change runs a search, so typing does not
        // search on every keystroke.
        searchQuery.debounce(300.milliseconds)
            .onEach { query ->
                val searchResult = if (query.isBlank()) null else {
                    val searchResult = mutableListOf<Region>()
                    // A region can appear twice, for example a city whose own name and whose
                    // province's name both contain the keyword.
                    allRegions.forEach { searchResult.addAll(it.query(query)) }
                    searchResult.map { query to it }
                }
                searchResults.value = searchResult
            }.launchIn(viewModelScope)
    }

    // 名称包含关键字的地点（有 code 时含自身）及其下级，再递归查找所有下级
    private fun Region.query(keyword: String): List<Region> {
        // A name match adds the region itself only if it has a code, plus all its direct children
        // whether they match or not.
        val matched = if (name.contains(keyword)) {
            (if (code != null) listOf(this) else emptyList()) + (list ?: emptyList())
        } else {
            emptyList()
        }
        // Recursion goes into every child, matched or not, so deeper matches are still found under
        // a non-matching parent.
        return matched + (list?.flatMap { it.query(keyword) } ?: emptyList())
    }

    fun loadAllRegions() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {

                //加载province
                allRegions.clear()
                allRegions.addAll(loadRegionsFromAssets())

                //填充热门城市
                displayedRegions.postValue(listOf(
                    "北京市",
                    "上海市",
                    "广州市",
                    "深圳市",
                    "南京市",
                    "杭州市",
                    "武汉市",
                    "苏州市"
                ).mapNotNull {
                    // Names are looked up among provinces first, then among their direct children;
                    // names found in neither are dropped by mapNotNull.
                    allRegions.firstOrNull { province ->
                        province.name == it
                    } ?: allRegions.flatMap { it.list ?: emptyList() }
                        .firstOrNull { city -> city.name == it }
                }.map { it.copy(list = null) })
                // Posts the allRegions list object itself, not a copy.
                allRegionsLive.postValue(allRegions)
            }
        }
    }

    /**
     * Parent entries start with six digits, a tab and a name; bodies whose lines start with six
     * digits, a tab and a space hold second-level groups. The parent's code is kept only when its
     * first child has no list of its own.
     */
    fun loadRegionsFromAssets(suffix: String = "・中国"): List<Region> {
        val inputStream = app.assets.open("xzqh.txt")

        val rawList = inputStream.source().buffer().use { source ->
            source.readUtf8()
        }.split(Regex("\n?(?=\\d{6}\t\\S+)")).filter { it.isNotBlank() }.map {
            // The first line is the header and the rest is the body; a header with no body gives
            // an empty string.
            it.substringBefore('\n') to it.substringAfter('\n', "")
        }.map { (parent, childRaw) ->
            val parentRegion = parent.take(6)
            // Key handed to children as their parent, for example "・name" followed by the suffix.
            val parentRegionName = "・${parent.drop(7).trim()}${suffix}"
            // A body that splits into one chunk is read as plain leaf lines with no group level.
            val children = childRaw.takeIf { it.isNotBlank() }?.split(Regex("\n?(?=\\d{6}\t \\S+)"))
                ?.filter { it.isNotBlank() }?.let { chunks ->
                    if (chunks.size == 1) {
                        // drop(10) skips the six-digit code and the four characters after it,
                        // leaving the leaf name.
                        chunks.first().split("\n").map {
                            Region(it.take(6), it.drop(10).trim(), null, parentRegionName, false)
                        }
                    } else {
                        chunks.map {
                            it.substringBefore('\n') to it.substringAfter('\n', "")
                        }.map { (group, itemsRaw) ->
                            val id = group.take(6)
                            // The group's key chains its own name onto the parent's key, so leaves
                            // carry the full path.
                            val name = "・${group.drop(8).trim()}${parentRegionName}"
                            val items = itemsRaw.split("\n").map {
                                val code = it.take(6)
                                val label = it.drop(10).trim()
                                Region(code, label, null, name, false)
                            }
                            Region(id, group.drop(8).trim(), items, parentRegionName, false)
                        }
                    }
                }
            // 下级没有再下一级时，上级自身才带 code
            Region(
                if (children?.firstOrNull()?.list.isNullOrEmpty()) parentRegion else null,
                parent.drop(7).trim(),
                children,
                suffix,
                false
            )
        }

        rawList.forEach { println(it) }
        return rawList
    }


    /**
     * The result is delivered through locatedRegion, built from adCode and district and flagged
     * true. On any failure the stack trace is printed and action is not run.
     */
    fun locate(action: () -> Unit) {
        viewModelScope.launch {
            // locate city
            runCatching {
                LocationSdk.setup(app, true, true)
                LocationSdk.configure(app, true)
                CityLocator.start(app)
                val location: AMapLocation = CityLocator.requestLocation()
                val locationCode = location.adCode
                val locationCity = location.district
                locatedRegion.value = Region(locationCode, locationCity, null, "", true)
                action()
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * 清空选择；若清空前第一列表非空则返回 true，否则返回 false
     */
    fun consumeSelection(): Boolean {
        // True when the first list was null or empty before clearing, so the return value is
        // inverted.
        val cleaned = selectedRegions.value?.first.isNullOrEmpty()
        selectedRegions.value = emptyList<Region>() to emptyList()
        return !cleaned
    }
    fun clearSelectedChildren() {
        // If the current value is null, it stays null.
        selectedRegions.value = selectedRegions.value?.copy(second = emptyList())
    }

    /**
     * 把选中地点的下级列表放入第二列表
     * @return true：该地点没有下级，已选定；false：更新了第二列表
     */
    fun selectRegion(region: Region): Boolean {
        return if (region.list.isNullOrEmpty()) {
            notifyRegionPicked(region)
            true
        } else {
            // Keeps the first list and replaces only the second with this region's children.
            selectedRegions.value = selectedRegions.value?.copy(second = region.list)
            false
        }
    }

    /**
     * A region with a code becomes the sole entry of the first list with its children in the
     * second; without a code, its children become the first list and the second is cleared.
     */
    fun selectRegionWithParent(region: Region): Boolean {
        return if (region.list.isNullOrEmpty()) {
            notifyRegionPicked(region)
            true
        } else {
            val code = region.code
            if (code == null) {
                selectedRegions.value = region.list to emptyList()
            } else {
                selectedRegions.value = listOf(region) to region.list
            }
            false
        }
    }


    fun notifyRegionPicked(region: Region){
        // 仅处理带有 code 的地点
        if(region.code != null){
            // Regions without a code are ignored, so picking one changes nothing.
            RegionStore.addRegion(region)
        }
    }
}
