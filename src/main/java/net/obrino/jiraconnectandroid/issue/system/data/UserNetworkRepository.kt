/*
 * Fetches and changes Jira users over the REST API for UserRepository. Each method first calls
 * configureWebService on the Retrofit builder. Inside that Single it uses the returned object's
 * webService, query helpers and isCloud flag to make the request. Search responses are read as
 * JSON arrays, and each element is parsed into its own User emission. Single-user responses are
 * parsed as one JSON object.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.cache.Cache
import net.obrino.jiraconnectandroid.core.cache.converters.GsonListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBodyRequestConverter
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.system.UserRepository

import okhttp3.ConnectionPool

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class UserNetworkRepository @Inject
constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider,
        @RootCacheDir cacheRoot: File)
    : UserRepository {

    // Shared by every method; the RxJava2 call adapter lets endpoints return Single or
    // Completable, and the JSON body converter serializes the assignee request body.
    private val userNetwork = RetrofitNetworkBuilder(UserWebService::class.java)
            .withOkHttpClientIn(connectionPool)
            .withAuthAccessProvider(authAccessProvider)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withConverterAdapterFactory(JsonBodyRequestConverter.factory())

    private val userSearchCache =
            Cache.Builder<List<User>>(cacheRoot, "userSearch")
                    .withConverter(GsonListConverter(object : TypeToken<List<User>>() {}))
                    .withLifetime(Cache.hours(1))
                    .build()

    override fun getAssignableUsers(issueKey: String, query: String?, startAt: Int, pageSize: Int): Observable<User> =
            userNetwork.configureWebService()
                    .flatMapObservable {
                        // A null query is sent as an empty string and turned into the query map by
                        // userSearchQuery; each element of the returned JSON array becomes one
                        // emitted User.
                        it.webService.searchAssignableUsers(it.userSearchQuery(query ?: ""), issueKey, startAt, pageSize)
                                .flatMapObservable { JSONArray(it.string()).rxStream() }
                                .map { User.PARSER.parse(it) }
                    }


    override fun changeAssignee(issueKey: String, assignee: User?): Completable =
            userNetwork.configureWebService()
                    .flatMapCompletable {
                        // The body carries the isCloud flag alongside the assignee id; a null
                        // assignee sends a null id.
                        it.webService.assignIssue(issueKey, UserAssignIssueRequestBody(it.isCloud, assignee?.id))
                    }

    override fun searchUsers(query: String?, startAt: Int, pageSize: Int): Observable<User> =
            userNetwork.configureWebService()
                    .flatMapObservable {
                        // Same parsing path as getAssignableUsers, but without an issue key.
                        it.webService.searchUsers(it.userSearchQuery(query ?: ""), startAt, pageSize)
                                .flatMapObservable { JSONArray(it.string()).rxStream() }
                                .map { User.PARSER.parse(it) }
                    }


    override fun getUserById(id: JiraAccountId): Single<User> =
            userNetwork.configureWebService()
                    .flatMap {
                        // Unlike the search calls, this response is parsed as a single JSON
                        // object.
                        it.webService.getUser(it.userIdQuery(id))
                                .map { User.PARSER.parse(JSONObject(it.string())) }
                    }
}
