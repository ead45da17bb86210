/*
 * Presents an untyped flow as a flow of asset type attribute lists. Each call to collect collects
 * upstream once and hands every value to AssetTypeAttributesCollector.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AssetTypeAttributesMap(
    private val upstream: Flow<Any?>
) : Flow<List<AssetTypeAttribute>> {
    override suspend fun collect(collector: FlowCollector<List<AssetTypeAttribute>>) {
        upstream.collect(AssetTypeAttributesCollector(collector))
    }
}
