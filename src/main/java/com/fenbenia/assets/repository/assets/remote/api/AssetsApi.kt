/*
 * Declares Retrofit suspend calls for an assets service, mostly in pairs: one form under
 * "gateway/api/jsm/assets/workspace/{workspaceId}/v1" that takes a workspace id, and a form whose
 * method name contains Server under "rest/insight/1.0" with no workspace segment. Paths are
 * relative, so the base URL of the Retrofit instance decides the host. Each call returns a
 * NetworkResponse wrapping the decoded body, and the caller picks the member of a pair that fits
 * its backend. Some pairs share a DTO, while others, such as attachments, asset lists, schema
 * lists and linked issues, decode into different types that need separate mapping.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusSearchResponse
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetsBitbucketRepositoriesResponse
import com.fenbenia.assets.repository.assets.remote.api.attributes.ChangeAssetValuesBodyDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.PickableUsersRequestBody
import com.fenbenia.assets.repository.assets.remote.api.attributes.PickableUsersResponse
import com.fenbenia.assets.repository.assets.remote.api.attributes.ReferencedObjectsRequestBody
import com.fenbenia.assets.repository.assets.remote.api.config.AssetConfigDto
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AssetsApi {

    /**
     * Fetches one asset by id inside a workspace. getServerAsset below decodes the same AssetDto
     * without a workspace.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/object/{assetId}")
    suspend fun getAsset(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String
    ): NetworkResponse<AssetDto>

    @GET("rest/insight/1.0/object/{assetId}")
    suspend fun getServerAsset(
        @Path("assetId") assetId: String
    ): NetworkResponse<AssetDto>

    /**
     * Returns the attribute definitions of one asset type. The cloud and Server forms share
     * AssetTypeAttributeDto.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objecttype/{assetTypeId}/attributes")
    suspend fun getAssetTypeAttributes(
        @Path("workspaceId") workspaceId: String,
        @Path("assetTypeId") assetTypeId: String
    ): NetworkResponse<List<AssetTypeAttributeDto>>

    @GET("rest/insight/1.0/objecttype/{assetTypeId}/attributes")
    suspend fun getServerAssetTypeAttributes(
        @Path("assetTypeId") assetTypeId: String
    ): NetworkResponse<List<AssetTypeAttributeDto>>

    /**
     * Attachments decode into AssetAttachmentDto here but into AssetAttachmentServerDto in the
     * Server form, so the two lists need separate mapping.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/attachments/object/{assetId}")
    suspend fun getAssetAttachments(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String
    ): NetworkResponse<List<AssetAttachmentDto>>

    @GET("rest/insight/1.0/attachments/object/{assetId}")
    suspend fun getServerAssetAttachments(
        @Path("assetId") assetId: String
    ): NetworkResponse<List<AssetAttachmentServerDto>>

    /**
     * Sends the AQL query in a POST body. With the defaults, a call that passes only workspaceId
     * and body sends startAt=0&maxResults=1000&includeAttributes=true.
     */
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/object/aql")
    suspend fun getAssets(
        @Path("workspaceId") workspaceId: String,
        @Body body: AssetsAQLRequestBody,
        @Query("startAt") startAt: Int = 0,
        @Query("maxResults") maxResults: Int = 1000,
        @Query("includeAttributes") includeAttributes: Boolean = true
    ): NetworkResponse<AssetsResponse>

    /**
     * The Server form sends the query as the qlQuery URL parameter instead of a body. Because
     * query comes last and has no default, callers that skip the earlier defaults must pass it by
     * name.
     */
    @GET("rest/insight/1.0/aql/objects")
    suspend fun getServerAssets(
        @Query("startAt") startAt: Int = 0,
        @Query("maxResults") maxResults: Int = 1000,
        @Query("includeAttributes") includeAttributes: Boolean = true,
        @Query("qlQuery") query: String
    ): NetworkResponse<AssetsServerResponse>

    /**
     * Takes the IQL text as the only parameter, with no paging parameters, and decodes into the
     * same AssetsServerResponse as getServerAssets.
     */
    @GET("rest/insight/1.0/iql/objects")
    suspend fun getServerAssetsByIQL(
        @Query("iql") iql: String
    ): NetworkResponse<AssetsServerResponse>

    /**
     * Both ids go in the query string, named objectschemaid and objecttypeid, while the workspace
     * goes in the path.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/global/config/object")
    suspend fun getAssetConfig(
        @Path("workspaceId") workspaceId: String,
        @Query("objectschemaid") schemaId: String,
        @Query("objecttypeid") assetTypeId: String,
    ): NetworkResponse<AssetConfigDto>

    /**
     * The fixed includeObjectCounts=true is written into the relative URL, and Retrofit appends
     * the path substitutions around it.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectschema/{schemaId}/objecttypes/flat?includeObjectCounts=true")
    suspend fun getAssetTypes(
        @Path("workspaceId") workspaceId: String,
        @Path("schemaId") schemaId: String
    ): NetworkResponse<List<AssetTypeDto>>

    @GET("rest/insight/1.0/objectschema/{schemaId}/objecttypes/flat?includeObjectCounts=true")
    suspend fun getServerAssetTypes(
        @Path("schemaId") schemaId: String
    ): NetworkResponse<List<AssetTypeDto>>

    /**
     * Lists attribute definitions for a whole schema rather than for one type. The URL fixes
     * extended=true.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectschema/{schemaId}/attributes?extended=true")
    suspend fun getCloudAssetAttributeTypes(
        @Path("workspaceId") workspaceId: String,
        @Path("schemaId") schemaId: String
    ): NetworkResponse<List<AssetTypeAttributeDto>>

    @GET("rest/insight/1.0/objectschema/{schemaId}/attributes?extended=true")
    suspend fun getServerAssetAttributeTypes(
        @Path("schemaId") schemaId: String
    ): NetworkResponse<List<AssetTypeAttributeDto>>

    /**
     * maxResults=1000 is fixed in the URL and no startAt is sent, so a single request covers the
     * listing.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectschema/list?maxResults=1000")
    suspend fun getSchemaObjects(
        @Path("workspaceId") workspaceId: String
    ): NetworkResponse<AssetsSchemaResponse>

    @GET("rest/insight/1.0/objectschema/list?maxResults=1000")
    suspend fun getServerSchemaObjects(): NetworkResponse<AssetsSchemaServerResponse>

    /**
     * The cloud user picker POSTs its search as a JSON body, while the Server form at the next
     * call sends it as a query parameter. Both set the JSON Accept and Content-Type headers.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/user/picker")
    suspend fun getPickableUsers(
        @Path("workspaceId") workspaceId: String,
        @Body body: PickableUsersRequestBody
    ): NetworkResponse<PickableUsersResponse>

    @GET("rest/insight/1.0/user/picker")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getServerPickableUsers(
        @Query("query") query: String
    ): NetworkResponse<PickableUsersResponse>

    /**
     * Lists the objects of one asset type that match the posted body. The result is a bare list of
     * AssetDto rather than a wrapper.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objecttype/{assetTypeId}/objects")
    suspend fun getReferencedObjects(
        @Path("workspaceId") workspaceID: String,
        @Path("assetTypeId") assetTypeID: String,
        @Body body: ReferencedObjectsRequestBody
    ): NetworkResponse<List<AssetDto>>

    /**
     * Searches repositories by text. The cloud and Server forms share
     * AssetsBitbucketRepositoriesResponse.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/bitbucket/repositories")
    suspend fun getBitbucketRepos(
        @Path("workspaceId") workspaceId: String,
        @Query("query") query: String
    ): NetworkResponse<AssetsBitbucketRepositoriesResponse>

    @GET("rest/insight/1.0/bitbucket/repositories")
    suspend fun getServerBitbucketRepos(
        @Query("query") query: String
    ): NetworkResponse<AssetsBitbucketRepositoriesResponse>

    /**
     * The URL fixes hideResolved=true, limit=10 and startAt=0, so this call returns at most the
     * first 10 unresolved linked issues. The Server form uses a different path and response type
     * without these parameters.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectconnectedtickets/{assetId}/paginatedtickets?hideResolved=true&limit=10&startAt=0")
    suspend fun getLinkedIssues(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String
    ): NetworkResponse<AssetIssuesResponse>

    @GET("rest/insight/1.0/objectconnectedtickets/{assetId}/tickets")
    suspend fun getServerLinkedIssues(
        @Path("assetId") assetId: String
    ): NetworkResponse<AssetServerIssuesResponse>

    /**
     * Returns the option labels of one attribute as plain strings, filtered by query.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objecttypeattribute/{attributeId}/options")
    suspend fun getSelectOptions(
        @Path("workspaceId") workspaceId: String,
        @Path("attributeId") attributeId: String,
        @Query("query") query: String,
    ): NetworkResponse<List<String>>

    @GET("rest/insight/1.0/objecttypeattribute/{attributeId}/options")
    suspend fun getServerSelectOptions(
        @Path("attributeId") attributeId: String,
        @Query("query") query: String,
    ): NetworkResponse<List<String>>

    /**
     * Cloud edits work per attribute: POST creates a value, PUT replaces and DELETE removes the
     * value of one attributeId, all on the same objectattribute path.
     */
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectattribute/{assetId}/create")
    suspend fun createAssetValue(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String,
        @Body body: ChangeAssetValuesBodyDto
    ): NetworkResponse<Unit>

    @PUT("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectattribute/{assetId}/{attributeId}")
    suspend fun editAssetValue(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String,
        @Path("attributeId") attributeId: String,
        @Body body: ChangeAssetValuesBodyDto
    ): NetworkResponse<Unit>

    /**
     * Unlike the create and edit calls, the delete call sends no body.
     */
    @DELETE("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectattribute/{assetId}/{attributeId}")
    suspend fun deleteAssetValue(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String,
        @Path("attributeId") attributeId: String,
    ): NetworkResponse<Unit>

    /**
     * The Server form edits by PUTting a whole CreateAssetServerBody to the object, the same body
     * type that createServerAsset sends.
     */
    @PUT("rest/insight/1.0/object/{assetId}")
    suspend fun editServerAsset(
        @Path("assetId") assetId: String,
        @Body body: CreateAssetServerBody
    ): NetworkResponse<Unit>

    /**
     * Creates an object in a workspace from a CreateAssetCloudBody and returns no body on success.
     */
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/object/create")
    suspend fun createAsset(
        @Path("workspaceId") workspaceId: String,
        @Body body: CreateAssetCloudBody
    ): NetworkResponse<Unit>

    @POST("rest/insight/1.0/object/create")
    suspend fun createServerAsset(
        @Body body: CreateAssetServerBody
    ): NetworkResponse<Unit>

    /**
     * Opts into the endpoint through the X-ExperimentalApi header. Pages are numbered from 1 by
     * default, with 26 items per page unless maxResults is given.
     */
    @Headers("X-ExperimentalApi: opt-in")
    @GET("rest/insight/1.0/object/search")
    suspend fun getServerAssetsFromQuery(
        @Query("schemaId") schemaId: String,
        @Query("limit") maxResults: Int = 26,
        @Query("query") query: String,
        @Query("page") page: Int = 1
    ): NetworkResponse<List<AssetDto>>

    /**
     * Same paging shape as the previous call, but the limit defaults to 1000 and excludekeys is
     * required as one string.
     */
    @GET("rest/insight/1.0/object/searchbyattributes")
    suspend fun searchAssetsByAttributes(
        @Query("schemaId") schemaId: String,
        @Query("limit") maxResults: Int = 1000,
        @Query("query") query: String,
        @Query("page") page: Int = 1,
        @Query("excludekeys") excludeKeys: String
    ): NetworkResponse<List<AssetDto>>

    /**
     * This call and the next one take identical arguments and differ only by the proforma path
     * segment. Neither uses a workspace id.
     */
    @POST("rest/servicedesk/cmdb/1/proforma/field/{jiraField}/config/{jiraFieldConfigId}/autocomplete")
    suspend fun getAssetsPickerItems(
        @Body body: AssetPickerItemsBody,
        @Path("jiraField") jiraField: String,
        @Path("jiraFieldConfigId") jiraFieldConfigId: String
    ): NetworkResponse<AssetPickerItemsResponse>

    @POST("rest/servicedesk/cmdb/1/field/{jiraField}/config/{jiraFieldConfigId}/autocomplete")
    suspend fun getAssetsPickerItemsApiToken(
        @Body body: AssetPickerItemsBody,
        @Path("jiraField") jiraField: String,
        @Path("jiraFieldConfigId") jiraFieldConfigId: String
    ): NetworkResponse<AssetPickerItemsResponse>

    /**
     * Status search takes the ids as one string and caps results through the lowercase maxresult
     * parameter, which defaults to 10.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/config/statustype/picker")
    suspend fun searchStatuses(
        @Path("workspaceId") workspaceId: String,
        @Query("objectSchemaId") objectSchemaId: String,
        @Query("ids") ids: String,
        @Query("maxresult") maxResult: Int = 10,
        @Query("query") query: String
    ): NetworkResponse<AssetStatusSearchResponse>

    /**
     * Server form of the status search. It takes the same parameters without a workspace and
     * shares AssetStatusSearchResponse.
     */
    @GET("rest/insight/1.0/config/statustype/picker")
    suspend fun searchServerStatuses(
        @Query("objectSchemaId") objectSchemaId: String,
        @Query("ids") ids: String,
        @Query("maxresult") maxResult: Int = 10,
        @Query("query") query: String
    ): NetworkResponse<AssetStatusSearchResponse>

}
