/*
 * Fetches issue link types and creates issue links through one Retrofit client built per
 * repository. Both methods first wait on network.configureWebService() for a configured
 * LinkWebService and then run their request on it. Link types arrive as JSON text, which is parsed
 * into a stream of Link.Type.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBodyRequestConverter
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.system.Link
import net.obrino.jiraconnectandroid.issue.system.LinkRepository
import okhttp3.ConnectionPool
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class LinkNetworkRepository @Inject constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider
) : LinkRepository {

    /**
     * The JSON body converter lets the LinkIssueRequestBody in createIssueLink be serialized, and
     * the RxJava2 adapter lets the service return Single and Completable.
     */
    private val network: RetrofitNetworkBuilder<LinkWebService> =
            RetrofitNetworkBuilder(LinkWebService::class.java)
                    .withAuthAccessProvider(authAccessProvider)
                    .withOkHttpClientIn(connectionPool)
                    .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .withConverterAdapterFactory(JsonBodyRequestConverter.factory())

    override fun getIssueLinkTypes(issueKey: String): Observable<Link.Type> {
        // Reads the body text once, takes the issueLinkTypes array and emits one Link.Type per
        // element. getString throws when id, name, inward or outward is missing, which ends the
        // stream with that error.
        return network.configureWebService().flatMapObservable { config ->
            config.webService.getLinkTypes().flatMapObservable { response ->
                JSONObject(response.string()).optJSONArray("issueLinkTypes")?.rxStream()?.map { linkTypeJson ->
                    Link.Type(linkTypeJson.getString("id"), linkTypeJson.getString("name"), linkTypeJson.getString("inward"), linkTypeJson.getString("outward"))
                }
            }
        }
    }

    override fun createIssueLink(inwardIssue: String, outwardIssue: String, linkId: String): Completable {
        return network.configureWebService().flatMapCompletable { config ->
            config.webService.createIssueLink(LinkIssueRequestBody(inwardIssue, outwardIssue, linkId))
        }
    }
}
