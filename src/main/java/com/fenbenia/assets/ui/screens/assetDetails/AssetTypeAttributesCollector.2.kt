package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
internal class AssetTypeAttributesCollector<T>(
    private val collector: FlowCollector<List<AssetTypeAttribute>>
) : FlowCollector<T> {
    /**
     * Null becomes an empty list. A wrong element type fails only where elements are read.
     */
    override suspend fun emit(value: T) {
        val attributes = value as List<AssetTypeAttribute>? ?: emptyList()
        collector.emit(attributes)
    }
}
