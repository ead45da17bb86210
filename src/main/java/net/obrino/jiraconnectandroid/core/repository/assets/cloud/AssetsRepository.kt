/*
 * Declares the asset calls: reads return a Flow of Result wrapping a list, while creating and
 * editing return a single Result<Unit>.
 */
package net.obrino.jiraconnectandroid.core.repository.assets.cloud

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

/**
 * Class accessing "assets" related registry
 */
interface AssetsRepository {

    /**
     * forceUpdate defaults to false here and in getSchemaObjects.
     */
    suspend fun getAssetTypes(
        workspaceId: String,
        schemaId: String,
        forceUpdate: Boolean = false
    ): Flow<Result<List<AssetType>>>

    /**
     * workspaceId may be left out and then is null, unlike getAssetTypes, createAsset and
     * editAsset, which require one.
     */
    suspend fun getSchemaObjects(
        workspaceId: String? = null,
        forceUpdate: Boolean = false
    ): Flow<Result<List<AssetSchema>>>

    suspend fun getFormAssetsPickerItems(
        query: String,
        issueId: Int,
        issueFormId: String,
        jiraField: String,
        jiraFieldConfigId: String,
    ): Flow<Result<List<AssetInfo>>>

    /**
     * With no arguments the query is empty and up to 1000 results are asked for.
     */
    suspend fun searchAssetsInfo(
        query: String = "",
        maxResults: Int = 1000
    ): Flow<Result<List<AssetInfo>>>

    /**
     * Each attribute key maps to a list of values, so one attribute can carry several.
     */
    suspend fun createAsset(
        workspaceId: String,
        assetTypeId: String,
        attributes: Map<String, List<String>>
    ): Result<Unit>

    suspend fun editAsset(
        workspaceId: String,
        assetId: String,
        assetTypeId: String,
        attributes: Map<String, List<String>>
    ): Result<Unit>
}
