package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so collectors always receive a non-null list, with null upstream values arriving as
 * empty lists.
 */
internal class NullToEmptyListFlow(val upstream: Flow<List<AssetTypeAttribute>?>): Flow<List<AssetTypeAttribute>> {
    override suspend fun collect(collector: FlowCollector<List<AssetTypeAttribute>>) {
        return upstream.collect(NullToEmptyListCollector(collector))
    }
}
