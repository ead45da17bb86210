/*
 * Fetches, searches and deletes issues over the REST interface in IssueWebService. Each public
 * call first waits for configureWebService() on the shared builder, then runs the request inside
 * that Single. getIssue keeps the raw response body as an IssueJson. searchIssues parses the body
 * once, builds one field-id-to-schema map and emits one IssueWithSchema per element of the
 * "issues" array. A search that fails with HTTP 400 becomes an IssueSearchInvalidParamsException
 * carrying the server's first error message.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.core.IssueSearchInvalidParamsException

import okhttp3.ConnectionPool

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class IssueNetworkRepository @Inject internal constructor(
        authAccessProvider: AuthAccessProvider,
        connectionPool: ConnectionPool) : IssueRepository {

    /**
     * Configured once per repository; the injected auth provider and connection pool are handed to
     * every client this builder produces.
     */
    private val issueNetwork: RetrofitNetworkBuilder<IssueWebService> =
            RetrofitNetworkBuilder(IssueWebService::class.java)
                    .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .withAuthAccessProvider(authAccessProvider)
                    .withOkHttpClientIn(connectionPool)

    /**
     * System keys come first, then custom ids; for example, a key whose text is "summary" plus the
     * custom id "customfield_1" gives ["summary", "customfield_1"].
     */
    private fun buildAllFields(systemFields: Set<Field.Key>, customFields: Set<String>): List<String> {
        return systemFields.map { it.text }.plus(customFields).toList()
    }

    override fun getIssue(issueKey: String, systemFields: Set<Field.Key>, customFields: Set<String>): Single<Issue> {
        return issueNetwork.configureWebService().flatMap {
            val allFields = buildAllFields(systemFields, customFields)
            // Asking to expand "schema" makes the server return field type information alongside
            // the values.
            it.webService.getIssue(
                    issueKey = issueKey,
                    fields = allFields,
                    expand = "schema")
                    .map { responseBody -> IssueJson(issueKey, responseBody.string()) as Issue }
        }
    }

    override fun deleteIssue(issueKey: String): Completable {
        return issueNetwork.configureWebService().flatMapCompletable {
            it.webService.deleteIssue(issueKey)
        }
    }

    override fun searchIssues(jql: String, startAt: Int, range: Int, systemFields: Set<Field.Key>, customFields: Set<String>): Observable<IssueWithSchema> {
        return issueNetwork.configureWebService().flatMapObservable {
            val allFields = buildAllFields(systemFields, customFields)
            it.webService.searchIssue(
                    jql = jql,
                    startAt = startAt,
                    range = range,
                    fieldIds = allFields,
                    expand = "schema")
                    .flatMapObservable {
                        val responseData = it.string()
                        // An empty body completes with no items, so JSONObject never has to parse
                        // an empty string.
                        if (responseData.isEmpty()) {
                            Observable.empty<IssueWithSchema>()
                        } else {
                            val searchResultJson = JSONObject(responseData)
                            // The schema is optional; if "schema" is absent, every emitted item
                            // carries a null schema map.
                            getIssues(searchResultJson, searchResultJson.optJSONObject("schema"))
                        }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        if (throwable is HttpException && throwable.response()?.code() == 400) {
                            val errorData = throwable.response()?.errorBody()
                            // Reads the "errorMessages" array, drops entries that getString
                            // rejects and keeps the first survivor, or null if none remain.
                            val errorMessages = JSONObject(errorData?.string()).getJSONArray("errorMessages").let { jsonArray ->
                                (0 until jsonArray.length()).mapNotNull {
                                    try {
                                        jsonArray.getString(it)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                            }.firstOrNull()
                            Observable.error<IssueWithSchema>(IssueSearchInvalidParamsException(errorMessages))
                        } else {
                            Observable.error(throwable)
                        }
                    }
        }
    }

    private fun getIssues(root: JSONObject, schemaJson: JSONObject?): Observable<IssueWithSchema> {
        val schema = schemaJson?.let {
            // Every key of the schema object is a field id, mapped to the Field.Schema parsed from
            // its nested object.
            it.keys().asSequence().map { key -> key to Field.Schema.parse(it.getJSONObject(key)) }.toMap()
        }
        // A response without an "issues" array completes empty instead of failing, and every issue
        // in one page shares the same schema map.
        return root.optJSONArray("issues")?.rxStream()?.map { json ->
            IssueWithSchema(
                    issue = IssueJson(json.optString("key"), json.toString()),
                    schemaMap = schema)
        } ?: Observable.empty()
    }
}
