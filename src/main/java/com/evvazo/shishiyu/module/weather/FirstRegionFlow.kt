/*
 * Flow wrapper: each collection collects the source again and re-emits the first region of every
 * list it receives, while empty lists emit nothing.
 */
package com.evvazo.shishiyu.module.weather

import com.evvazo.shishiyu.data.bean.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRegionFlow(private val source: Flow<List<Region>>) : Flow<Region> {
    override suspend fun collect(collector: FlowCollector<Region>) {
        source.collect { regions ->
            regions.firstOrNull()?.let { firstRegion ->
                collector.emit(firstRegion)
            }
        }
    }
}
