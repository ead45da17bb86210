/*
 * Presents an untyped flow as a flow of attribute lists. Each call to collect collects upstream
 * once and passes every value through AssetAttributesCollector's cast.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AssetAttributesMap(
    private val upstream: Flow<Any?>
) : Flow<List<AssetAttribute>> {
    override suspend fun collect(collector: FlowCollector<List<AssetAttribute>>) {
        upstream.collect(AssetAttributesCollector(collector))
    }
}
