/*
 * Turns each asset from the source flow into its attribute list, emitting null whenever the asset
 * itself is null; nothing runs until this flow is collected.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetAttributesFlow(private val sourceFlow: Flow<Asset?>) : Flow<List<AssetAttribute>?> {
    override suspend fun collect(collector: FlowCollector<List<AssetAttribute>?>) {
        sourceFlow.collect { it ->
            collector.emit(it?.attributes)
        }
    }
}
