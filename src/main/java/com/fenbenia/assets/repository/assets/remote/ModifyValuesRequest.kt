/*
 * Routes an asset value change to one of three AssetsApi calls, chosen by the modification type,
 * and returns that call's NetworkResponse unchanged.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource.AssetValueModificationType
import com.fenbenia.assets.repository.assets.remote.api.AssetsApi
import com.fenbenia.assets.repository.assets.remote.api.attributes.ChangeAssetValuesBodyDto
import net.obrino.jiraconnectandroid.core.network.NetworkResponse

/**
 * Creates, edits or deletes a value of the given asset, depending on [type], and returns the response.
 */
internal suspend fun modifyAssetValues(
        type: AssetValueModificationType,
        api: AssetsApi,
        workspaceId: String,
        assetId: String,
        body: ChangeAssetValuesBodyDto,
        attributeId: String?
): NetworkResponse<Unit> {
    return when (type) {
        AssetValueModificationType.Create -> api.createAssetValue(workspaceId, assetId, body)
        // Create takes no attribute id. Edit and Delete pass attributeId, and fall back to an
        // empty string when it is null, so the request is still made rather than refused here.
        AssetValueModificationType.Edit -> api.editAssetValue(workspaceId, assetId, attributeId ?: "", body)
        AssetValueModificationType.Delete -> api.deleteAssetValue(workspaceId, assetId, attributeId ?: "")
    }
}
