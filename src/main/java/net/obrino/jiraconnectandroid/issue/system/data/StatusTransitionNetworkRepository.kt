/*
 * Lists the status transitions available for an issue and applies one of them, both through an
 * authenticated Retrofit service built once per instance. Reads take the response object's
 * transitions array and parse each element into a StatusTransition. Writes post a JSON body
 * holding the chosen transition id and complete without a value. Nothing is cached, so each
 * subscription sends a new request.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBodyRequestConverter
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.system.StatusTransition
import net.obrino.jiraconnectandroid.issue.system.StatusTransitionRepository
import okhttp3.ConnectionPool
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class StatusTransitionNetworkRepository @Inject constructor(
      authAccessProvider: AuthAccessProvider,
      connectionPool: ConnectionPool
) : StatusTransitionRepository {

      /**
       * The JSON body converter factory is what lets StatusTransitionRequestBody be sent as a
       * request body.
       */
      private val network: RetrofitNetworkBuilder<StatusTransitionWebService> =
            RetrofitNetworkBuilder(StatusTransitionWebService::class.java)
                  .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .withConverterAdapterFactory(JsonBodyRequestConverter.factory())
                  .withAuthAccessProvider(authAccessProvider)
                  .withOkHttpClientIn(connectionPool)

      override fun getTransitions(issueKey: String): Observable<StatusTransition> =
            network.configureWebService().flatMapObservable { config ->
                  config.webService.getTransitions(issueKey)
                        .flatMapObservable {
                              // An empty transitions array gives an empty Observable, which then
                              // completes.
                              JSONObject(it.string()).getJSONArray("transitions")?.rxStream()
                        }
                        .map(StatusTransition.Companion::parseJson)
            }

      /**
       * Configuration and request errors both reach the subscriber through this Completable.
       */
      override fun transitIssue(issueKey: String, transitionId: String): Completable = network
            .configureWebService().flatMapCompletable { config ->
                  config.webService.makeTransition(issueKey, StatusTransitionRequestBody(transitionId))
            }
}
