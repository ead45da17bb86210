/*
 * Turns a text query into a stream of issue suggestions: it resolves the configured web service,
 * calls the issue picker endpoint, and flattens the response's sections and their issues into
 * SuggestedIssue values. The Retrofit builder is set up once per instance with auth, the injected
 * connection pool, RxJava2 call adapting and JSON body conversion, and every pickIssues call
 * reuses it.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Observable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBodyRequestConverter
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssue
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository
import okhttp3.ConnectionPool
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class SuggestedIssueNetworkRepository @Inject constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider
) : SuggestedIssueRepository
{
    private val network: RetrofitNetworkBuilder<SuggestedIssueWebService> =
        RetrofitNetworkBuilder(SuggestedIssueWebService::class.java)
            .withAuthAccessProvider(authAccessProvider)
            .withOkHttpClientIn(connectionPool)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withConverterAdapterFactory(JsonBodyRequestConverter.factory())

    // concatMap keeps order, so issues come out section by section, with each section's issues in
    // response order.
    override fun pickIssues(query: String): Observable<SuggestedIssue> =
        network.configureWebService()
            .flatMapObservable { config ->
                config.webService.getIssuePickerSuggestions(query = query)
                    .flatMapObservable {
                        // The body is read once as text here; invalid JSON, or a missing
                        // "sections" array on the next line, throws inside the mapper and ends the
                        // stream with an error.
                        val content = JSONObject(it.string())
                        val sections = content.getJSONArray("sections")
                        sections.rxStream()
                            .concatMap {
                                // A section without an "issues" array fails the whole stream, not
                                // just that section.
                                val issues = it.getJSONArray("issues")
                                issues.rxStream()
                                    .map {
                                        // A missing "key" or "summaryText" throws, but a missing
                                        // "img" becomes an empty string, so typeAvatar is then just
                                        // baseUrl.
                                        SuggestedIssue(
                                                key = it.getString("key"),
                                                summaryText = it.getString("summaryText"),
                                                typeAvatar = config.baseUrl + it.optString("img"))
                                    }
                            }
                    }
            }
}
