/*
 * Converts each asset from the source flow into the screen's AssetData header, logging the asset's
 * id and label for every emission it receives.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsViewModel.ScreenItem.AssetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class AssetDataFlow(private val sourceFlow: Flow<Asset?>) : Flow<AssetData?> {
    override suspend fun collect(collector: FlowCollector<AssetData?>) {
        sourceFlow.collect {
            LogUtilities.log("asset id ${it?.id}, name =${it?.label}")
            // A null asset yields null, and a missing avatar leaves the icon URL null.
            collector.emit(if (it != null) AssetData(it.label, it.objectKey, it.avatar?.bigIconUrl) else null)
        }
    }
}
