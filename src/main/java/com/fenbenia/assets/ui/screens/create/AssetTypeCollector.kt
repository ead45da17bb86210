/*
 * Forwards each selected asset type's id and workspace id to the view model's value loading; a
 * null type passes two nulls.
 */
package com.fenbenia.assets.ui.screens.create

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

internal class AssetTypeCollector(val viewModel: CreateAssetViewModel) :
    FlowCollector<AssetType?> {
    override suspend fun emit(value: AssetType?) {
        viewModel.getValues(value?.id, value?.workspaceId)
    }
}
