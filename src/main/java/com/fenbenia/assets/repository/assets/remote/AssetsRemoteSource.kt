/*
 * Reads and changes asset data through AssetsApi, and for most calls picks between a cloud
 * endpoint and a server endpoint. Each public suspend method runs inside runApiCall from
 * BaseRemoteDataSource; its block receives the site url, and isCloudUrl on that url picks the
 * branch. Cloud calls usually take a workspace id while server calls do not. Where the two shapes
 * differ, the server response is rebuilt so both branches give the caller the same type. Raw
 * responses become Result values through mapToResult and are then narrowed with map, and several
 * write and search calls pass this source and the url to helper functions.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentsContainer
import com.fenbenia.assets.repository.assets.remote.api.AssetIssuesResponse
import com.fenbenia.assets.repository.assets.remote.api.AssetsAQLRequestBody
import com.fenbenia.assets.repository.assets.remote.api.AssetsApi
import com.fenbenia.assets.repository.assets.remote.api.AssetsResponse
import com.fenbenia.assets.repository.assets.remote.api.attributes.ChangeAssetValueDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.ChangeAssetValuesBodyDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.ReferencedObjectsRequestBody

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource

/**
 * The injected network builder and IO-qualified dispatcher go straight to the base class; this
 * class keeps no state of its own beyond apiClazz.
 */
class AssetsRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource<AssetsApi>(network, dispatcher) {

    /**
     * Hands the base class the Retrofit interface type, so the api used in every block below is an
     * AssetsApi.
     */
    override val apiClazz: Class<AssetsApi> = AssetsApi::class.java

    suspend fun getSchemaObjects(workspaceId: String?) = runApiCall { url ->
        if (url.isCloudUrl()) {
            // Both branches unwrap to the list of schemas, so callers get the same shape whether
            // the site is cloud or server.
            api.getSchemaObjects(workspaceId ?: "").mapToResult().map { it.values }
        } else {
            api.getServerSchemaObjects().mapToResult().map { it.objectschemas }
        }
    }

    suspend fun getAssetTypes(workspaceId: String?, schemaId: String) = runApiCall {
        if (it.isCloudUrl()) {
            api.getAssetTypes(workspaceId ?: "", schemaId)
        } else {
            api.getServerAssetTypes(schemaId)
        }
    }.mapToResult()

    /**
     * Defaults to 1000 results per call; the value goes to both the cloud and the server request.
     */
    suspend fun getAssets(
        workspaceId: String,
        query: String,
        maxResults: Int = 1000
    ) = runApiCall {
        if (it.isCloudUrl()) {
            api.getAssets(workspaceId, AssetsAQLRequestBody(query), maxResults = maxResults).mapToResult()
        } else {
            // The server response is copied into AssetsResponse, keeping only objectEntries and
            // objectTypeAttributes, to match the cloud result type.
            api.getServerAssets(maxResults = maxResults, query = query).mapToResult().map { response ->
                AssetsResponse(response.objectEntries, response.objectTypeAttributes)
            }
        }
    }

    suspend fun getLinkedIssues(
        workspaceId: String,
        assetId: String,
    ) = runApiCall {
        if (it.isCloudUrl()) {
            api.getLinkedIssues(workspaceId, assetId).mapToResult()
        } else {
            // The server gives a plain ticket list, so it is wrapped as a single final page whose
            // total is the ticket count; for example, 3 tickets give total 3 with last and isLast
            // both true.
            api.getServerLinkedIssues(assetId).mapToResult().map { serverResponse ->
                AssetIssuesResponse(
                    maxResults = 0,
                    startAt = serverResponse.tickets.size,
                    total = serverResponse.tickets.size,
                    allTicketsQuery = serverResponse.allTicketsQuery,
                    last = true,
                    isLast = true,
                    values = serverResponse.tickets
                )
            }
        }
    }
    
    // Fetch configuration specifically for the requested Asset Type ID
    suspend fun getAssetsConfig(
        workspaceId: String,
        schemaId: String,
        assetTypeId: String
    ) = runApiCall {
        // No url branch here, so cloud and server sites call the same endpoint with all three ids.
        api.getAssetConfig(workspaceId, schemaId, assetTypeId)
    }.mapToResult()
    
    /**
     * Loads attribute types for a whole schema, unlike getAssetTypeAttributes below, which is
     * keyed by one asset type id.
     */
    suspend fun getAssetTypeAttributesFromSchema(workspaceId: String, schemaId: String) =
        runApiCall {
            if (it.isCloudUrl()) {
                api.getCloudAssetAttributeTypes(workspaceId, schemaId)
            } else {
                api.getServerAssetAttributeTypes(schemaId)
            }
        }.mapToResult()

    suspend fun getAssetTypeAttributes(workspaceId: String, assetTypeId: String) = runApiCall {
        if (it.isCloudUrl()) {
            api.getAssetTypeAttributes(workspaceId, assetTypeId)
        } else {
            api.getServerAssetTypeAttributes(assetTypeId)
        }
    }.mapToResult()

    suspend fun getAssetAttachments(
        workspaceId: String,
        assetId: String
    ) = runApiCall {
        if (it.isCloudUrl()) {
            // The cloud list fills the container's first parameter, while the server result goes
            // into the named server parameter, so only one side is filled per call.
            api.getAssetAttachments(workspaceId, assetId).mapToResult().map {
                AssetAttachmentsContainer(it)
            }
        } else {
            api.getServerAssetAttachments(assetId).mapToResult().map {
                AssetAttachmentsContainer(
                    server = it
                )
            }
        }
    }

    suspend fun getAsset(workspaceId: String, assetId: String) = runApiCall {
        if (it.isCloudUrl()) {
            api.getAsset(workspaceId, assetId)
        } else {
            api.getServerAsset(assetId)
        }
    }.mapToResult()


    /**
     * Selects which request modifyValues sends for an attribute's values.
     */
    enum class AssetValueModificationType {
        Create,
        Edit,
        Delete
    }

    
    suspend fun modifyValues(
        type: AssetValueModificationType,
        workspaceId: String,
        assetId: String,
        assetTypeAttributeId: String,
        attributeId: String?,
        payload: List<String>
    ): Result<Unit> {
        // Each payload string becomes one value DTO in order; for example, payload ["a", "b"]
        // gives two entries for the same attribute.
        val body = ChangeAssetValuesBodyDto(
            objectId = assetId,
            objectTypeAttributeId = assetTypeAttributeId,
            objectAttributeValues = payload.map { ChangeAssetValueDto(it) }
        )
        // Create is keyed by the asset alone; Edit and Delete also name the attribute, and Delete
        // sends no body.
        return runApiCall { modifyAssetValues(type, api, workspaceId, assetId, body, attributeId) }.mapToResult()
    }

    suspend fun getBitbucketRepositories(
        workspaceId: String,
        query: String
    ) = runApiCall {
        if (it.isCloudUrl()) {
            api.getBitbucketRepos(workspaceId, query)
        } else {
            api.getServerBitbucketRepos(query)
        }
    }.mapToResult().map {
        response -> response.values
    }

    suspend fun getReferencedObjects(
        workspaceID: String, assetTypeID: String,
        includeChildren: Boolean,
        qlQuery: String,
        query: String,
    ) = runApiCall {
        if (it.isCloudUrl()) {
            api.getReferencedObjects(workspaceID, assetTypeID, ReferencedObjectsRequestBody(
                includeChildren = includeChildren,
                qlQuery = qlQuery,
                query = query
            )).mapToResult()
        } else {
            // The server branch builds its query only from the type id, so an id of 42 sends
            // "objectTypeId=42", and it returns the objectEntries list.
            api.getServerAssetsByIQL("objectTypeId=$assetTypeID").mapToResult().map { it.objectEntries }
        }
    }

    /**
     * The helper receives this source and the url, and the final map keeps only the users list.
     */
    suspend fun getPickableUsers(workspaceId: String, groups: List<String>, query: String) = runApiCall { getPickableUsersRequest(query, groups, this, workspaceId, it) }.mapToResult().map { it.users }

    suspend fun getSelectOptions(
        workspaceId: String,
        attributeId: String,
        query: String
    ) = runApiCall {
        if (it.isCloudUrl()) {
            api.getSelectOptions(workspaceId, attributeId, query)
        } else {
            api.getServerSelectOptions(attributeId, query)
        }
    }.mapToResult()

    /**
     * As with users, the helper takes this source and the url to choose the endpoint.
     */
    suspend fun getStatuses(workspaceId: String, objectSchemaId: String, ids: List<String>, query: String) = runApiCall { getStatusesRequest(ids, this, workspaceId, objectSchemaId, query, it) }.mapToResult()

    /**
     * attributesValues maps each attribute type id to the value ids to set on the new asset of
     * that type.
     */
    suspend fun createAsset(
        workspaceId: String,
        assetTypeId: String,
        attributesValues: Map<AssetTypeAttributeId, List<AssetValueId>>
    ) = runApiCall { createAssetRequest(assetTypeId, attributesValues, this, workspaceId, it) }.mapToResult()

    // The workspace id is not needed to edit an asset
    suspend fun editAsset(
        workspaceId: String,
        assetId: AssetId,
        assetTypeId: String,
        attributesValues: Map<AssetTypeAttributeId, List<AssetValueId>>
    ) = runApiCall { editAssetRequest(assetTypeId, attributesValues, this, assetId, it) }.mapToResult()

    /**
     * Unlike its neighbours, the result of runApiCall is returned without mapToResult, and no url
     * is passed to the helper.
     */
    suspend fun getFormAssetPickerItems(
        query: String,
        issueId: Int,
        issueFormId: String,
        jiraField: String,
        jiraFieldConfigId: String) =
        runApiCall { getFormAssetPickerItemsRequest(query, issueId, issueFormId, this, jiraField, jiraFieldConfigId) }

    /**
     * Always calls the server query endpoint; no cloud branch exists.
     */
    suspend fun searchAssets(schemaId: String, query: String) = runApiCall {
        api.getServerAssetsFromQuery(schemaId, query = query).mapToResult()
    }

    suspend fun searchAssetsByAttributes(schemaId: String, query: String, excludeKeys: List<String>) = runApiCall {
        // The excluded keys travel as one comma-joined parameter; ["A", "B"] becomes "A,B".
        api.searchAssetsByAttributes(schemaId, query = query, excludeKeys = excludeKeys.joinToString(",")).mapToResult()
    }
}
