/*
 * Creates and updates issue filters over HTTP and looks up filter owners through a separate
 * app-side API. Create and update share one path: configureWebService() produces a Single whose
 * result exposes webService. The request body is built from the patch, and the JSON reply is
 * parsed into an IssueFilter inside map. Owner lookup bypasses the HTTP stack entirely and is
 * delegated to IssueFilterAppApi.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Maybe
import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBodyRequestConverter
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.issue.core.IssueFilterPatch
import net.obrino.jiraconnectandroid.issue.core.IssueFilterRepository
import okhttp3.ConnectionPool
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import javax.inject.Inject

class IssueFilterAdaptiveNetworkRepository @Inject constructor(
        private val issueFilterAppApi: IssueFilterAppApi,
        authAccessProvider: AuthAccessProvider,
        connectionPool: ConnectionPool
) : IssueFilterRepository {

    /**
     * The RxJava2 call adapter lets IssueFilterWebApi methods return Single. The auth provider and
     * shared connection pool passed to the constructor are used only here.
     */
    private val network = RetrofitNetworkBuilder(IssueFilterWebApi::class.java)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withConverterAdapterFactory(JsonBodyRequestConverter.factory())
            .withAuthAccessProvider(authAccessProvider)
            .withOkHttpClientIn(connectionPool)

    override fun createFilter(patch: IssueFilterPatch): Single<IssueFilter> =
        network.configureWebService()
                .flatMap {
                    it.webService.createFilter(IssueFilterCreationRequestBody(
                            patch.name, patch.jql, patch.favourite
                    )).map {response ->
                        val json = JSONObject(response.string())
                        // getInt and getString throw when a key is missing or mistyped. Because
                        // this runs inside map, that exception reaches subscribers as an error of
                        // the returned Single.
                        val id = json.getInt("id")
                        val name = json.getString("name")
                        val jql = json.getString("jql")
                        // A missing or non-boolean "favourite" becomes false rather than failing
                        // the parse.
                        val favourite = json.optBoolean("favourite", false)
                        // The constructor takes jql before name, unlike the request body and the
                        // patch.
                        return@map IssueFilter(id, jql, name, favourite)
                    }
                }

    override fun updateFilter(filterId: Int, patch: IssueFilterPatch): Single<IssueFilter> =
        network.configureWebService()
                .flatMap {
                    // The response's id is not read here. The returned IssueFilter reuses the
                    // filterId that was passed in.
                    it.webService.updateFilter(filterId, IssueFilterCreationRequestBody(
                            patch.name, patch.jql, patch.favourite
                    )).map {response ->
                        val json = JSONObject(response.string())
                        val name = json.getString("name")
                        val jql = json.getString("jql")
                        val favourite = json.optBoolean("favourite", false)
                        return@map IssueFilter(filterId, jql, name, favourite)
                    }
                }

    /**
     * The Maybe may complete empty, so callers must handle the case where no owner is emitted.
     */
    override fun getFilterOwnerId(filterId: Int): Maybe<JiraAccountId> =
            issueFilterAppApi.getFilterOwnerId(filterId)
}
