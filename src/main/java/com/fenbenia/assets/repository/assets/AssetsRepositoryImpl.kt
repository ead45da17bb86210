/*
 * A repository that serves asset schemas, types, assets, attributes and related lookups, and sends
 * asset and value changes to the remote source. Most read methods return a cold flow with a
 * cache-then-network pattern. Unless forced, the flow first emits locally cached data (built with
 * a second argument of true), then calls the remote. Successful raw responses are written back to
 * the local cache under a composite string key, and the flow emits the mapped remote result.
 * Errors pass through unchanged and leave the cache as it was. Write operations and several
 * lookups go straight to the remote source with no caching.
 */
package com.fenbenia.assets.repository.assets

import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource
import com.fenbenia.assets.repository.assets.remote.api.AssetsResponse
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetConfig
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.LinkedIssuesData
import com.fenbenia.assets.ui.entity.attribute.AssetBitbucketRepo
import com.fenbenia.assets.ui.entity.attribute.AssetStatusDataContainer
import com.fenbenia.assets.ui.entity.attribute.AssetUser

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository

/**
 * The remote source does the network work, and the local source caches raw responses by string
 * key. The two mappers turn response types into UI entities. The instance-info repository is used
 * only to get the workspace id for searchAssetsInfo.
 */
class AssetsRepositoryImpl @Inject constructor(
    private val remote: AssetsRemoteSource,
    private val local: AssetsLocalDataSource,
    private val mapper: AssetsMapper,
    private val attributesMapper: AssetsAttributesMapper,
    private val jiraInstanceInfoRepository: JiraInstanceInfoRepository
) : AssetsRepository, AssetDetailsRepository {

    override suspend fun getSchemaObjects(workspaceId: String?, forceUpdate: Boolean): Flow<Result<List<AssetSchema>>> {

        // On cloud the workspace id partitions the cache, and a null id collapses onto the same
        // key as every other null call. Otherwise a single fixed key is shared by all calls.
        val key = if (CoreApp.isCloud()) workspaceId.orEmpty() else "default_key"
        return flow {
            val localResult = local.getObjectSchema(key)
            // When cached data exists and no update is forced, collectors receive two emissions:
            // the cache first, then the remote result. With forceUpdate set they receive only the
            // remote one.
            if (localResult != null && !forceUpdate) {
                emit(Result.success(localResult.map { mapper.mapToData(it) }, true))
            }

            val result = remote.getSchemaObjects(workspaceId)
            // The raw response is cached before mapping, so later cache reads map it again. A
            // failed call keeps whatever was cached earlier.
            if (result is Result.Success) {
                local.setObjectSchema(key, result.data)
            }

            // The error branch reuses the original error object, so callers see the remote failure
            // exactly as it arrived.
            val resultData = when (result) {
                is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                is Result.Error -> result
            }

            emit(resultData)

        }

    }

    override suspend fun getAssetTypes(workspaceId: String, schemaId: String, forceUpdate: Boolean): Flow<Result<List<AssetType>>> {
        // The key joins workspace and schema, for example workspace "w1" and schema "5" give
        // "w1_schema_5".
        val key = "${workspaceId}_schema_$schemaId"
        return flow {
            val localResult = local.getAssetTypes(key)
            if (localResult != null && !forceUpdate) {
                emit(Result.success(localResult.map { mapper.mapToData(it) }, true)) // return cache
            }
            val result = remote.getAssetTypes(workspaceId, schemaId)
            if (result is Result.Success) {
                local.setAssetTypes(key, result.data)
            }

            val resultData = when (result) {
                is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                is Result.Error -> result
            }
            emit(resultData)

        }
    }

    override suspend fun createAsset(
        workspaceId: String,
        assetTypeId: String,
        attributes: Map<String, List<String>>
    ): Result<Unit> {
        return remote.createAsset(workspaceId, assetTypeId, attributes)
    }

    override suspend fun editAsset(
        workspaceId: String,
        assetId: String,
        assetTypeId: String,
        attributes: Map<String, List<String>>
    ): Result<Unit> {
        return remote.editAsset(workspaceId, assetId, assetTypeId, attributes)
    }

    override suspend fun searchAssetsInfo(query: String, maxResults: Int): Flow<Result<List<AssetInfo>>> {
        return flow {

            // If no workspace id is stored locally, the flow completes without emitting anything,
            // so collectors get no value at all.
            val workspaceId = jiraInstanceInfoRepository.getWorkspaceIdLocal().firstOrNull() ?: return@flow

            // The query is escaped and then matched against both label and key. For example, the
            // input pc gives: label like "pc" or Key startswith "pc".
            val ql = "label like \"${escapeQl(query)}\" or Key startswith \"${escapeQl(query)}\""

            // This search is never cached and is capped at maxResults. Only the values of the
            // response are mapped, each to the lighter AssetInfo form.
            val result = remote.getAssets(workspaceId, ql, maxResults)
            emit(
                when (result) {
                    is Result.Success -> Result.Success(result.data.values.map { mapper.mapToInfo(it) })
                    is Result.Error -> result
                }
            )

        }
    }

    override suspend fun getFormAssetsPickerItems(
        query: String,
        issueId: Int,
        issueFormId: String,
        jiraField: String,
        jiraFieldConfigId: String,
    ): Flow<Result<List<AssetInfo>>> {
        return flow {
            // Picker items come from the form context (issue, form, field and config ids) rather
            // than a workspace, and are not cached.
            val result = remote.getFormAssetPickerItems(query, issueId, issueFormId, jiraField, jiraFieldConfigId)

            emit(
                when (result) {
                    is Result.Success -> Result.Success(
                        result.data.map { mapper.mapToData(it) }
                    )
                    is Result.Error -> result
                }
            )
        }
    }


    override suspend fun getAssets(workspaceId: String, assetTypeId: String, query: String, force: Boolean): Flow<Result<List<Asset>>> {
        // The raw query is part of the key, so each search text gets its own cache entry. For
        // example, "w1", type "7" and query "pc" give "w1_assetType_7_pc".
        val key = "${workspaceId}_assetType_${assetTypeId}_$query"

        // The type clause includes child types. For example, type 7 with query pc gives:
        // objectType in objectTypeAndChildren(7) and (label like "pc" or Key startswith "pc"). A
        // blank or whitespace-only query leaves only the type clause.
        val q = "objectType in objectTypeAndChildren($assetTypeId)" +
                (if (query.isBlank()) "" else " and (label like \"${escapeQl(query)}\" or Key startswith \"${escapeQl(query)}\")")

        return flow {
            val localResult = local.getAssets(key)
            if (localResult != null && !force) {
                // initAssets is used instead of plain mapping so that each asset attribute is
                // linked to its type-attribute definition from the same response.
                emit(Result.success(initAssets(localResult), true))
            }

            val result = remote.getAssets(workspaceId, q)

            if (result is Result.Success) {
                local.setAssets(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(initAssets(result.data))
                is Result.Error -> result
            }

            emit(resultMapped)

        }
    }

    override suspend fun getAssets(workspaceId: String, barcodeValue: String, attributes: List<AssetTypeAttribute>, query: String, force: Boolean): Flow<Result<List<Asset>>> {
        val key = "${workspaceId}_barcodeValue_${barcodeValue}_$query"

        // Only attributes whose default type is Text are searched for the barcode, and attributes
        // with a null name are dropped next.
        val textAttributes = attributes
            .filter { it.defaultType == DefaultType.Text }

        val textAttributesIds = textAttributes.mapNotNull { it.name }

        // Match the barcode value against every text attribute
        var q = if (textAttributesIds.isEmpty()) "Key = _" else {
            // Each text attribute becomes an equality test joined by or. For example, names Serial
            // and Tag with barcode X1 give: "Serial" = "X1" or "Tag" = "X1". When no text
            // attribute has a name, the fixed query on the line above is used instead.
            textAttributesIds.joinToString(" or ", transform = { name -> "\"$name\" = \"${escapeQl(barcodeValue)}\"" })
        }

        // This check uses isEmpty, so a whitespace-only query still adds the label and key clause,
        // unlike the isBlank check in the other getAssets. The barcode part is wrapped in
        // parentheses so its or terms bind before the and.
        q = if (query.isEmpty()) {
            q
        } else {
            "($q) and (label like \"${escapeQl(query)}\" or Key startswith \"${escapeQl(query)}\")"
        }

        return flow {
            val localResult = local.getAssets(key)

            if (localResult != null && !force) emit(
                Result.success(
                    initAssets(localResult),
                    true
                )
            )

            // Barcode results go into the same asset cache as type searches, and the
            // "_barcodeValue_" key segment keeps the entries apart.
            val result = remote.getAssets(workspaceId, q)
            if (result is Result.Success) {
                local.setAssets(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(initAssets(result.data))
                is Result.Error -> result
            }

            emit(resultMapped)
        }
    }


    override suspend fun getAsset(workspaceId: String, assetId: String, force: Boolean): Flow<Result<Asset>> {

        // One cache entry is kept per asset, keyed by workspace and asset id.
        val key = "${workspaceId}_assetId_$assetId"
        return flow {
            val localResult = local.getAsset(key)
            if (localResult != null && !force) {
                emit(Result.success(mapper.mapToData(localResult), true))
            }

            val result = remote.getAsset(workspaceId, assetId)

            if (result is Result.Success) {
                local.setAsset(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(mapper.mapToData(result.data))
                is Result.Error -> result
            }

            emit(resultMapped)
        }

    }

    override suspend fun editValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
        payload: List<String>
    ): Result<Unit> {
        // The three value methods share one remote call and differ only in the modification type.
        // attributeId may be null and is passed through as given.
        return remote.modifyValues(AssetsRemoteSource.AssetValueModificationType.Edit, workspaceId, assetId, assetTypeAttributeId, attributeId, payload)
    }

    override suspend fun createValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
        payload: List<String>
    ): Result<Unit> {
        return remote.modifyValues(AssetsRemoteSource.AssetValueModificationType.Create, workspaceId, assetId, assetTypeAttributeId, attributeId, payload)

    }

    override suspend fun deleteValues(
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?
    ): Result<Unit> {
        // Deleting sends an empty payload, since only the attribute identity matters.
        return remote.modifyValues(AssetsRemoteSource.AssetValueModificationType.Delete, workspaceId, assetId, assetTypeAttributeId, attributeId, emptyList())
    }

    override suspend fun getBitbucketRepositories(
        workspaceId: String,
        query: String
    ): Flow<Result<List<AssetBitbucketRepo>>> {
        return flow {
            // Repository results are mapped by the attribute mapper rather than the asset mapper,
            // and are not cached.
            val result = remote.getBitbucketRepositories(workspaceId, query)

            emit(
                when (result) {
                    is Result.Success -> Result.Success(
                        result.data.map { attributesMapper.mapToData(it) }
                    )
                    is Result.Error -> result
                }
            )

        }
    }

    override suspend fun getObjectReferences(
        workspaceID: String,
        assetTypeID: String,
        includeChildren: Boolean,
        qlQuery: String,
        query: String
    ): Flow<Result<List<Asset>>> {
        return flow {
            // The QL query and the free-text query are passed separately to the remote source,
            // which also decides how includeChildren applies. The results are mapped without
            // linking type attributes.
            val result = remote.getReferencedObjects(workspaceID, assetTypeID, includeChildren, qlQuery, query)

            emit(when (result) {
                is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                is Result.Error -> result
            })

        }

    }

    override suspend fun getPickableUsers(workspaceId: String, groups: List<String>, query: String): Flow<Result<List<AssetUser>>> {
        return flow {
            val result = remote.getPickableUsers(workspaceId, groups, query)

            emit(
                when (result) {
                    is Result.Success -> Result.Success(result.data.map { attributesMapper.mapToData(it) })
                    is Result.Error -> result
                }
            )
        }
    }

    override suspend fun getSelectOptions(workspaceId: String, attributeId: String, query: String): Flow<Result<List<String>>> {
        return flow {
            // Options are plain strings, so the remote result is emitted without any mapping.
            val result = remote.getSelectOptions(workspaceId, attributeId, query)

            emit(result)
        }
    }


    override suspend fun searchStatus(
        workspaceId: String,
        objectSchemaId: String,
        ids: List<String>,
        query: String
    ): Flow<Result<AssetStatusDataContainer>> {
        return flow {
            // The ids and query narrow the statuses searched within the schema. The whole response
            // is mapped into one container, not a list.
            val result = remote.getStatuses(workspaceId, objectSchemaId, ids, query)

            emit(
                when (result) {
                    is Result.Success -> Result.Success(
                        mapper.mapToData(result.data)
                    )

                    is Result.Error -> result
                }
            )
        }
    }

    /**
     * Unlike the flow methods, this returns a single result directly and touches no cache.
     */
    override suspend fun searchAssets(schemaId: String, query: String): Result<List<Asset>> {
        return when (val result = remote.searchAssets(schemaId, query)) {
            is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
            is Result.Error -> result
        }
    }

    override suspend fun searchAssetsByAttributes(schemaId: String, query: String, excludeKeys: List<String>): Result<List<Asset>> {
        // excludeKeys is forwarded to the remote search. Results are mapped the same way as in
        // searchAssets.
        return when (val result = remote.searchAssetsByAttributes(schemaId, query, excludeKeys)) {
            is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
            is Result.Error -> result
        }
    }

    override suspend fun getInboundReferences(workspaceId: String, objectKey: String, force: Boolean): Flow<Result<List<Asset>>> {
        val key = "${workspaceId}_objectKey_$objectKey"
        // This finds objects that hold an outbound reference to the given key. For example, key
        // ABC-1 gives: object HAVING outboundReferences(Key = ABC-1). The key is inserted without
        // quotes or escaping.
        val q = "object HAVING outboundReferences(Key = $objectKey)"
        return flow {

            // The asset cache is shared with the getAssets methods, and the "_objectKey_" key
            // segment keeps these entries separate.
            val localResult = local.getAssets(key)

            if (localResult != null && !force) emit(
                Result.success(
                    initAssets(localResult),
                    true
                )
            )

            val result = remote.getAssets(workspaceId, q)


            if (result is Result.Success) {
                local.setAssets(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(initAssets(result.data))
                is Result.Error -> result
            }

            emit(resultMapped)

        }

    }

    override suspend fun getLinkedIssues(workspaceId: String, assetId: String, force: Boolean): Flow<Result<LinkedIssuesData>> {
        return flow {
            // Linked issues are always fetched from the remote source, and no cache is read or
            // written.
            val result = remote.getLinkedIssues(workspaceId, assetId)

            emit(
                when (result) {
                    is Result.Success ->
                        Result.Success(
                            mapper.mapToData(result.data)
                        )

                    is Result.Error -> result
                }
            )
        }
    }

    /**
     * The type-attribute definitions are mapped once per response. Each asset attribute then gets
     * the first definition whose id equals its objectTypeAttributeId, ignoring case, or null when
     * none matches. For example, an attribute with objectTypeAttributeId "12" is linked to the
     * definition with id "12". The lookup is a linear scan for every attribute of every asset.
     */
    private fun initAssets(
        localResult: AssetsResponse
    ) = localResult.objectTypeAttributes.map {
        it.let { attribute -> mapper.mapToData(attribute) }
    }.let { attributes ->
        localResult.values.map { asset ->
            mapper.mapToData(asset)
        }.map { asset ->
            asset.copy(attributes = asset.attributes.map { attribute ->
                attribute.copy(objectTypeAttribute = attributes.firstOrNull { it.id.equals(attribute.objectTypeAttributeId, true) })

            })
        }
    }

    /**
     * Backslashes must be doubled before quotes are escaped, or the backslashes added for the
     * quotes would be doubled again. For example, say "hi"\ becomes say "hi"\\ after the first
     * pass, then say \"hi\"\\ after the second.
     */
    private fun escapeQl(value: String): String = value.replace("\\", "\\\\").replace("\"", "\\\"")

    override suspend fun getAssetConfig(workspaceId: String, schemaId: String, assetTypeId: String, force: Boolean): Flow<Result<AssetConfig>> {
        // For example, "w1", schema 3 and type 7 give "w1_schemaID_3_assetType7".
        val key = "${workspaceId}_schemaID_${schemaId}_assetType$assetTypeId"
        return flow {
            val localResult = local.getAssetConfig(key)
            if (localResult != null && !force) emit(Result.success(mapper.mapToData(localResult), true))

            val result = remote.getAssetsConfig(workspaceId, schemaId, assetTypeId)

            if (result is Result.Success) {
                local.setAssetConfig(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(mapper.mapToData(result.data))
                is Result.Error -> result
            }

            emit(resultMapped)

        }
    }

    override suspend fun getAssetTypeAttributes(workspaceId: String, assetTypeId: String, force: Boolean): Flow<Result<List<AssetTypeAttribute>>> {
        // For example, "w1" and type 7 give "w1_assetType_7". This entry shares the attribute
        // cache with getAssetTypeAttributesFromSchema, and the different key prefixes keep the two
        // apart.
        val key = "${workspaceId}_assetType_$assetTypeId"

        return flow {
            val localResult = local.getAssetTypeAttributes(key)
            if (localResult != null && !force) emit(Result.success(localResult.map { mapper.mapToData(it) }, true))

            val result = remote.getAssetTypeAttributes(workspaceId, assetTypeId)

            if (result is Result.Success) {
                local.setAssetTypeAttributes(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                is Result.Error -> result
            }

            emit(resultMapped)
        }
    }

    override suspend fun getAssetTypeAttributesFromSchema(workspaceId: String, schemaId: String, force: Boolean): Flow<Result<List<AssetTypeAttribute>>> {
        // The schema-wide attributes are cached in the same store as the per-type attributes,
        // under the "_schemaId_" segment.
        val key = "${workspaceId}_schemaId_$schemaId"

        return flow {
            val localResult = local.getAssetTypeAttributes(key)
            if (localResult != null && !force) emit(Result.success(localResult.map { mapper.mapToData(it) }, true))

            val result = remote.getAssetTypeAttributesFromSchema(workspaceId, schemaId)

            if (result is Result.Success) {
                local.setAssetTypeAttributes(key, result.data)
            }

            val resultMapped = when (result) {
                is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                is Result.Error -> result
            }

            emit(resultMapped)
        }
    }

    override suspend fun getAssetAttachments(workspaceId: String, assetId: String): Flow<Result<List<AttachmentData>>> {
        // The remote call runs as soon as this function is called, not when the flow is collected.
        // flowOf then replays that one computed result to every collector, with no cache involved.
        val result = remote.getAssetAttachments(workspaceId, assetId)

        val resultMapped = when (result) {
            is Result.Success -> Result.Success(mapper.mapToData(result.data))
            is Result.Error -> result
        }

        return flowOf(resultMapped)
    }

}
