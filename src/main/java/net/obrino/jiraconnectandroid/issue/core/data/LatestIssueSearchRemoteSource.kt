/*
 * Wraps the issue search API so that callers get Result values instead of exceptions. Each call
 * runs through runApiCall from BaseRemoteDataSource, using the injected IO dispatcher.
 * getIssuesHistory keeps only the first section's issues and turns each relative image suffix into
 * a full URL. searchIssues asks for the "schema" data, reads the raw JSON body by hand into
 * IssueListData, and attaches the parsed field schemas to every issue.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueListData
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api.LatestIssueDto
import net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api.LatestIssueSearchApi
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class LatestIssueSearchRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<LatestIssueSearchApi>(network, dispatcher) {


    /**
     * Tells the base class which Retrofit interface to build for the api property.
     */
    override val apiClazz = LatestIssueSearchApi::class.java

    suspend fun getIssuesHistory(query: String): Result<List<LatestIssueDto>> = runApiCall { baseUrl ->
        when (val response = api.getIssuesHistory(query).mapToResult()) {
            is Result.Success -> {
                // Sections after the first are ignored. A missing section or a null issues list
                // gives an empty success, not an error.
                val fullImageUrls =
                    response.data.sections.firstOrNull()?.issues?.map { dto ->
                        val imageUrl = baseUrl + dto.imageSuffix
                        LogUtilities.log("Latest issues image url = $imageUrl")
                        // The full URL is stored back in imageSuffix, so after this step that
                        // field holds an absolute URL.
                        dto.copy(imageSuffix = imageUrl)
                    } ?: emptyList()
                Result.Success(fullImageUrls)
            }
            is Result.Error -> response
        }
    }

    /**
     * mapToResult is applied to what runApiCall returns, not inside the lambda.
     */
    suspend fun getFields() = runApiCall { api.getFields() }.mapToResult()


    suspend fun searchIssues(
        jql: String,
        startAt: Int,
        range: Int,
        fields: Set<String>?
    ): Result<IssueListData> = runApiCall {
        // A null field set is sent as an empty list.
        val basicResponse =
            api.searchIssues(jql, startAt, range, fields?.toList() ?: emptyList(), "schema")
                .mapToResult()

        val result: Result<IssueListData> = when (basicResponse) {
            is Result.Success -> try {
                // Any JSON failure in here, including one from getIssues, is caught below and
                // returned as Result.Error.
                JSONObject(basicResponse.data).run {

                    // The schema may be absent, and then the issues carry null schemas. Paging
                    // values missing from the body default to 0.
                    val schemaJs = optJSONObject("schema")

                    Result.Success(
                        IssueListData(
                            getIssues(this, schemaJs),
                            optInt("startAt"),
                            optInt("maxResults"),
                            optInt("total")
                        )
                    )
                }
            } catch (e: Throwable) {
                Result.Error(e)
            }
            is Result.Error -> basicResponse
        }
        // An error that is not an HttpException gives a null code, which is outside 200..299, so
        // parse failures are always logged. An HTTP 404 is logged too.
        if (result is Result.Error && (result.error as? HttpException)?.code() !in 200..299) {
            LogUtilities.logException("Error when parsing issue with metadata", result.error)
        }
        result
    }

    /**
     * The schema map is built once and shared by every issue.
     */
    private fun getIssues(response: JSONObject, schema: JSONObject?): List<IssueWithSchema> {
        // Parse the schema
        var imageSchemas: Map<String, Field.Schema>? = null
        schema?.keys()?.asSequence()?.also {
            // Each schema key is mapped to its parsed Field.Schema.
            imageSchemas = it.map { Pair(it, Field.Schema.parse(schema.getJSONObject(it))) }.toMap()
        }
        // When the "issues" array is missing, the result is an empty list.
        return response.optJSONArray("issues")?.run {
            (0 until length()).mapNotNull { index ->
                try {
                    // Entries that are not JSON objects come back as null and are dropped by
                    // mapNotNull.
                    optJSONObject(index)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }.mapNotNull { it }.map { IssueWithSchema(IssueJson(it.optString("key"), it.toString()), imageSchemas) }
        } ?: emptyList()
    }

}
