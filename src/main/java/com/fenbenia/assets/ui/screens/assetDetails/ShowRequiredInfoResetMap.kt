/*
 * Presents an untyped flow as a flow of asset type attribute lists whose required-info flags are
 * reset to false on each collect.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ShowRequiredInfoResetMap(
    private val upstream: Flow<Any?>
) : Flow<List<AssetTypeAttribute>> {
    override suspend fun collect(collector: FlowCollector<List<AssetTypeAttribute>>) {
        upstream.collect(ShowRequiredInfoResetCollector(collector))
    }
}
