/*
 * Reacts to each selected asset schema by pointing the type picker at it and requesting the asset
 * types for that schema.
 */
package com.fenbenia.assets.ui.screens.create

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema

internal class AssetSchemaCollector(val viewModel: CreateAssetViewModel) : FlowCollector<AssetSchema?> {
    override suspend fun emit(value: AssetSchema?) {
        // A null schema sets the picker's schema id to null.
        viewModel.assetTypePickerConfig.schemaId = value?.id
        viewModel.getAssetType(value?.id, value?.workspaceId)
    }
}
