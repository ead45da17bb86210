/*
 * Declares the contract for reading asset data in a workspace and for changing an asset's
 * attribute values. Fourteen of the read methods return a Flow of Result, which the caller
 * collects to receive the outcome. The two schema searches and the three value writes instead
 * suspend until they produce a single Result. Every method is a suspend function, so even
 * obtaining a Flow has to happen inside a coroutine. The interface itself imposes no order of
 * calls.
 */
package com.fenbenia.assets.repository.assets

import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetConfig
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.LinkedIssuesData
import com.fenbenia.assets.ui.entity.attribute.AssetBitbucketRepo
import com.fenbenia.assets.ui.entity.attribute.AssetStatusDataContainer
import com.fenbenia.assets.ui.entity.attribute.AssetUser
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

interface AssetDetailsRepository {
    suspend fun getAsset(
        workspaceId: String,
        assetId: String,
        force: Boolean = false
    ): Flow<Result<Asset>>

    /**
     * Both getAssets overloads give defaults to query and force, so the attributes list is what
     * tells them apart. In a call such as getAssets(ws, typeId, "pump"), "pump" can only fill a
     * String parameter, so the call resolves to this overload and binds it to query.
     */
    suspend fun getAssets(
        workspaceId: String,
        assetTypeId: String,
        query: String = "",
        force: Boolean = false
    ): Flow<Result<List<Asset>>>

    /**
     * Takes a barcode value and the attributes it may be matched against; unlike the other
     * overload, it has no asset type argument.
     */
    suspend fun getAssets(
        workspaceId: String,
        barcodeValue: String,
        attributes: List<AssetTypeAttribute>,
        query: String = "",
        force: Boolean = false
    ): Flow<Result<List<Asset>>>

    suspend fun getAssetTypeAttributes(
        workspaceId: String,
        assetTypeId: String,
        force: Boolean = false
    ): Flow<Result<List<AssetTypeAttribute>>>

    suspend fun getAssetTypeAttributesFromSchema(
        workspaceId: String,
        schemaId: String,
        force: Boolean = false
    ): Flow<Result<List<AssetTypeAttribute>>>

    suspend fun getAssetConfig(
        workspaceId: String,
        schemaId: String,
        assetTypeId: String,
        force: Boolean = false
    ): Flow<Result<AssetConfig>>

    suspend fun getSelectOptions(
        workspaceId: String,
        attributeId: String,
        query: String
    ): Flow<Result<List<String>>>

    suspend fun getLinkedIssues(
        workspaceId: String,
        assetId: String,
        force: Boolean = false
    ): Flow<Result<LinkedIssuesData>>

    suspend fun getAssetAttachments(
        workspaceId: String,
        assetId: String
    ): Flow<Result<List<AttachmentData>>>

    suspend fun getBitbucketRepositories(
        workspaceId: String,
        query: String
    ): Flow<Result<List<AssetBitbucketRepo>>>

    /**
     * The parameters here are spelled workspaceID and assetTypeID, so named-argument calls must
     * use that capitalization; none of the five parameters has a default.
     */
    suspend fun getObjectReferences(
        workspaceID: String,
        assetTypeID: String,
        includeChildren: Boolean,
        qlQuery: String,
        query: String
    ): Flow<Result<List<Asset>>>

    suspend fun getPickableUsers(
        workspaceId: String,
        groups: List<String>,
        query: String
    ): Flow<Result<List<AssetUser>>>

    suspend fun searchStatus(
        workspaceId: String,
        objectSchemaId: String,
        ids: List<String>,
        query: String
    ): Flow<Result<AssetStatusDataContainer>>

    suspend fun getInboundReferences(
        workspaceId: String,
        objectKey: String,
        force: Boolean = false
    ): Flow<Result<List<Asset>>>

    /**
     * Unlike the workspace-scoped methods, the two schema searches take only a schema id and
     * return one Result directly rather than a Flow.
     */
    suspend fun searchAssetsByAttributes(
        schemaId: String,
        query: String,
        excludeKeys: List<String>
    ): Result<List<Asset>>

    suspend fun searchAssets(
        schemaId: String,
        query: String
    ): Result<List<Asset>>

    /**
     * The three value writes share their identifying arguments, and attributeId may be null; each
     * reports its outcome as Result<Unit>, so success carries no data back.
     */
    suspend fun createValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
        payload: List<String>,
    ): Result<Unit>

    suspend fun editValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
        payload: List<String>,
    ): Result<Unit>

    /**
     * Takes no payload, only the identifiers it shares with createValues and editValues.
     */
    suspend fun deleteValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
    ): Result<Unit>
}
