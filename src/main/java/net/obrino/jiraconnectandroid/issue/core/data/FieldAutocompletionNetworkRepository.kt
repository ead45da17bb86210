/*
 * Fetches field autocomplete suggestions over HTTP and turns them into a stream of
 * FieldAutocompletion values. The Retrofit builder is set up once per repository with the RxJava2
 * call adapter, the auth access provider and the shared connection pool. Each query first
 * configures the web service and then calls the suggestions endpoint. It parses the body as JSON
 * and emits one item for each entry of the results array.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletion
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionQuery
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionRepository
import okhttp3.ConnectionPool
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import javax.inject.Inject

class FieldAutocompletionNetworkRepository @Inject constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider
) : FieldAutocompletionRepository {

    /**
     * Built once and reused for every query, so all requests share one connection pool and one
     * auth setup.
     */
    private val network = RetrofitNetworkBuilder(FieldAutocompletionWebService::class.java)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withAuthAccessProvider(authAccessProvider)
            .withOkHttpClientIn(connectionPool)

    override fun getAutocompleteSuggestions(query: FieldAutocompletionQuery): Observable<FieldAutocompletion> {
        // The request is chained after the configured service is produced, so a failure while
        // configuring ends the stream before any call is made.
        return network.configureWebService().flatMapObservable {
            it.webService.getFieldAutocompleteSuggestions(
                    query.fieldName,
                    query.fieldValue,
                    query.predicateName,
                    query.predicateValue
            ).flatMapObservable { response ->
                val json = JSONObject(response.string())
                // A missing or non-array results key gives null here. Each entry must hold string
                // value and displayName keys, or getString throws a JSONException.
                val fieldSuggestion = json.optJSONArray("results")?.let {
                    it.rxStream().map { json ->
                        FieldAutocompletion(
                                json.getString("value"),
                                json.getString("displayName")
                        )
                    }
                }
                // When there are no results, the stream completes without items instead of
                // failing.
                fieldSuggestion ?: Observable.empty()
            }
        }
    }

}
