/*
 * Watches and unwatches issues by building one client for WatchWebService and, on each call,
 * resolving its configuration before sending the request. Errors from either the configuration
 * step or the request reach the returned Completable.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.issue.system.WatchRepository
import okhttp3.ConnectionPool
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class WatchNetworkRepository @Inject constructor(
    connectionPool: ConnectionPool,
    authAccessProvider: AuthAccessProvider
) : WatchRepository {
    /**
     * Built once per repository. The RxJava2 adapter is what lets the service methods return
     * Completable.
     */
    private val network = RetrofitNetworkBuilder(
        WatchWebService::class.java)
        .withAuthAccessProvider(authAccessProvider)
        .withOkHttpClientIn(connectionPool)
        .withCallAdapterFactory(RxJava2CallAdapterFactory.create())

    override fun watchIssue(issueKey: String): Completable {
        return network
            .configureWebService()
            .flatMapCompletable { config ->
                config.webService.watchIssue(issueKey)
            }
    }
    override fun unwatchIssue(issueKey: String): Completable {
        return network
            .configureWebService()
            .flatMapCompletable { config ->
                config.webService.unwatchIssue(
                    issueKey, config.userIdQuery(config.jiraAccountId)
                )
            }
    }
}
