/*
 * Wraps a collector of attribute lists so that it can receive values of any type T.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AssetAttributesCollector<T>(
    private val collector: FlowCollector<List<AssetAttribute>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value becomes an empty list, and a value that is not a List throws; element types
        // are not checked.
        collector.emit(value as List<AssetAttribute>? ?: emptyList())
    }
}
