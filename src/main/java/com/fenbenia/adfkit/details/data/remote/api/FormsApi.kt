/*
 * Declares suspend Retrofit endpoints for form operations on an issue, in three route families.
 * The cloud gateway routes are keyed by cloud id and a numeric issue id, the server routes by
 * issue key, and the API-token gateway routes by cloud id and mostly by issue key. Each call
 * returns a NetworkResponse: Unit for changes, DTOs for lists and configs, and a raw String for
 * some form bodies, which callers must then parse. Several names (createForm, deleteForm,
 * getSelectableForms, updateFormStatus, updateFormVisibility) are overloaded across families, so
 * the argument types decide which route is called. Arguments bind to the URL by their @Path name,
 * not by their position.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormsDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.ExternalFieldConfigDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormTemplateIndexEntryDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.GetQuestionFieldConfigBody
import com.fenbenia.adfkit.details.data.remote.api.dto.form.QuestionFieldConfigDto
import com.fenbenia.adfkit.details.data.remote.cloud.UpdateFormBodyApiToken
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FormsApi {

    // region Cloud

    @GET("gateway/api/proforma/cloudid/{cloudId}/api/3/issue/{issueId}/formindex")
    suspend fun getCloudIndexEntries(
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String
    ): NetworkResponse<List<FormIndexEntryDto>>

    /**
     * The form comes back as an undecoded String, and the caller does the parsing.
     */
    @GET("gateway/api/proforma/cloudid/{cloudId}/api/3/issue/{issueId}/form/{formId}")
    suspend fun getCloudForm(
        @Path("formId") formId: String,
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String
    ): NetworkResponse<String>

    /**
     * This overload takes a numeric issueId and a cloudId, while the server one below takes a
     * String issueKey.
     */
    @POST("gateway/api/proforma/cloudid/{cloudId}/api/2/issues/{issueId}/forms")
    suspend fun createForm(
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String,
        @Body body: CreateFormBody
    ): NetworkResponse<Unit>

    /**
     * The map is sent as a JSON object whose keys are the map's keys and whose values are the
     * serialized FormAnswerDto entries.
     */
    @PUT("gateway/api/proforma/cloudid/{cloudId}/api/2/issues/{issueId}/forms/{formId}")
    suspend fun updateForm(
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String,
        @Path("formId") formId: String,
        @Body answers: Map<String, FormAnswerDto>
    ): NetworkResponse<Unit>

    /**
     * This shares its name with the server deleteForm. Only the parameter list (cloudId, Int
     * issueId, formId) selects this route.
     */
    @DELETE("gateway/api/proforma/cloudid/{cloudId}/api/1/issues/{issueId}/forms/{formId}")
    suspend fun deleteForm(
        @Path("cloudId") cloudId: String,
        @Path("issueId") issueId: Int,
        @Path("formId") formId: String
    ): NetworkResponse<Unit>

    /**
     * The cloud and server getSelectableForms overloads both decode the same AvailableFormsDto.
     */
    @GET("gateway/api/proforma/cloudid/{cloudId}/api/1/issues/{issueId}/availableforms")
    suspend fun getSelectableForms(
        @Path("cloudId") cloudId: String,
        @Path("issueId") issueId: Int
    ): NetworkResponse<AvailableFormsDto>

    /**
     * rawStatus becomes the last path segment, so the string itself selects the status change;
     * Retrofit URL-encodes it by default.
     */
    @PUT("gateway/api/proforma/cloudid/{cloudId}/api/3/issue/{issueId}/form/{formId}/{status}")
    suspend fun updateFormStatus(
        @Path("cloudId") cloudId: String,
        @Path("issueId") issueId: Int,
        @Path("formId") formId: String,
        @Path("status") rawStatus: String
    ): NetworkResponse<Unit>

    /**
     * This is a POST that reads data: the body selects what is returned, a map from string keys to
     * field configs.
     */
    @POST("gateway/api/proforma/cloudid/{cloudId}/api/cloud/issue/{issueId}/form/{formId}/fielddata")
    suspend fun getQuestionFieldsConfig(
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String,
        @Path("formId") formId: String,
        @Body body: GetQuestionFieldConfigBody
    ): NetworkResponse<Map<String, QuestionFieldConfigDto>>

    /**
     * This POSTs to the same path that updateForm PUTs to, so only the HTTP method tells the two
     * apart.
     */
    @POST("gateway/api/proforma/cloudid/{cloudId}/api/2/issues/{issueId}/forms/{formId}")
    suspend fun updateFormVisibility(
        @Path("cloudId") cloudId: String,
        @Path("issueId") issueId: Int,
        @Path("formId") formId: String,
        @Body body: ChangeFormVisibilityBody
    ): NetworkResponse<Unit>

    // endregion Cloud

    // region Server (/rest/proforma)

    @GET("rest/proforma/api/2/issues/{issueKey}/forms")
    suspend fun getServerFormsString(
        @Path("issueKey") issueKey: String
    ): NetworkResponse<String>

    /**
     * The server create is keyed by issue key alone and needs no cloud id.
     */
    @POST("rest/proforma/api/2/issues/{issueKey}/forms")
    suspend fun createForm(
        @Path("issueKey") issueKey: String,
        @Body body: CreateFormBody
    ): NetworkResponse<Unit>

    /**
     * The path segment here is named issueId but takes a String, unlike the other server routes,
     * which use issueKey.
     */
    @PUT("rest/proforma/api/2/issues/{issueId}/forms/{formId}")
    suspend fun updateServerForm(
        @Path("issueId") issueId: String,
        @Path("formId") formId: String,
        @Body answers: Map<String, FormAnswerDto>
    ): NetworkResponse<Unit>

    /**
     * The server delete uses the api/1 path, while create and update use api/2.
     */
    @DELETE("rest/proforma/api/1/issues/{issueKey}/forms/{formId}")
    suspend fun deleteForm(
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String
    ): NetworkResponse<Unit>

    /**
     * This overload differs from the cloud one only in taking a single String argument.
     */
    @GET("rest/proforma/api/1/issues/{issueKey}/availableforms")
    suspend fun getSelectableForms(
        @Path("issueKey") issueKey: String
    ): NetworkResponse<AvailableFormsDto>

    /**
     * Unlike the cloud status route (PUT), this one is a POST, and its path has no "api" segment.
     */
    @POST("rest/proforma/1/issue/{issueKey}/form/{formId}/{status}")
    suspend fun updateFormStatus(
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String,
        @Path("status") rawStatus: String
    ): NetworkResponse<Unit>

    /**
     * As on the cloud side, this POST shares its path with the server update PUT.
     */
    @POST("rest/proforma/api/2/issues/{issueKey}/forms/{formId}")
    suspend fun updateFormVisibility(
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String,
        @Body body: ChangeFormVisibilityBody
    ): NetworkResponse<Unit>

    // endregion Server

    // region API Token / Gateway

    @GET("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueId}/form/{formId}")
    suspend fun getCloudFormApiToken(
        @Path("formId") formId: String,
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String
    ): NetworkResponse<String>

    /**
     * Entries decode into the same FormIndexEntryDto that the cloud index route uses.
     */
    @GET("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueId}/form")
    suspend fun getCloudIndexEntriesApiToken(
        @Path("issueId") issueId: Int,
        @Path("cloudId") cloudId: String
    ): NetworkResponse<List<FormIndexEntryDto>>

    /**
     * This route takes an UpdateFormBodyApiToken rather than the answer map used by the other
     * update routes.
     */
    @PUT("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueKey}/form/{formId}")
    suspend fun updateFormApiToken(
        @Path("issueKey") issueKey: String,
        @Path("cloudId") cloudId: String,
        @Path("formId") formId: String,
        @Body body: UpdateFormBodyApiToken
    ): NetworkResponse<Unit>

    /**
     * The path ends at form, with no form id, because a new form has no id yet.
     */
    @POST("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueKey}/form")
    suspend fun createFormApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueKey") issueKey: String,
        @Body body: CreateFormApiTokenBody
    ): NetworkResponse<Unit>

    /**
     * Unlike the cloud delete, this is keyed by issue key.
     */
    @DELETE("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueKey}/form/{formId}")
    suspend fun deleteFormApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String
    ): NetworkResponse<Unit>

    /**
     * The path uses "issues" (plural) here, where the other API-token routes use "issue".
     */
    @GET("gateway/api/jira/forms/cloud/{cloudId}/issues/{issueKey}/availableforms")
    suspend fun getSelectableFormsApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueKey") issueKey: String
    ): NetworkResponse<AvailableFormsDto>

    /**
     * The status goes after an action segment, which gives the same path shape as
     * updateFormVisibilityApiToken; only the value passed tells the two apart.
     */
    @PUT("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueKey}/form/{formId}/action/{status}")
    suspend fun updateFormStatusApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String,
        @Path("status") rawStatus: String
    ): NetworkResponse<Unit>

    /**
     * A GET that returns one ExternalFieldConfigDto, where the cloud equivalent POSTs a body and
     * gets back a map.
     */
    @GET("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueId}/form/{formId}/externaldata")
    suspend fun getQuestionFieldsConfigApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueId") issueId: Int,
        @Path("formId") formId: String
    ): NetworkResponse<ExternalFieldConfigDto>

    /**
     * Visibility is sent as a path segment rather than as a ChangeFormVisibilityBody.
     */
    @PUT("gateway/api/jira/forms/cloud/{cloudId}/issue/{issueKey}/form/{formId}/action/{visibility}")
    suspend fun updateFormVisibilityApiToken(
        @Path("cloudId") cloudId: String,
        @Path("issueKey") issueKey: String,
        @Path("formId") formId: String,
        @Path("visibility") visibility: String
    ): NetworkResponse<Unit>

    /**
     * This lists templates at project level rather than forms on an issue, decoded as
     * FormTemplateIndexEntryDto.
     */
    @GET("gateway/api/jira/forms/cloud/{cloudId}/project/{projectId}/form")
    suspend fun getProjectFormsIndexEntriesApiToken(
        @Path("cloudId") cloudId: String,
        @Path("projectId") projectId: String
    ): NetworkResponse<List<FormTemplateIndexEntryDto>>

    // endregion API Token / Gateway
}
