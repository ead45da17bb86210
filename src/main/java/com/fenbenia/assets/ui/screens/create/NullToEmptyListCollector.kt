/*
 * Passes every upstream attribute list to the downstream collector and replaces a null list with
 * an empty one, so downstream never sees null.
 */
package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector

internal class NullToEmptyListCollector(val downstream: FlowCollector<List<AssetTypeAttribute>>) : FlowCollector<List<AssetTypeAttribute>?> {
    override suspend fun emit(value: List<AssetTypeAttribute>?) {
        downstream.emit(value ?: emptyList())
    }
}
