/*
 * Loads every priority from the server, keeps the raw response in a one-day disk cache under
 * cacheDir, and parses it into Priority objects. searchPriorities goes through getAllPriorities,
 * so it shares the same client and cache and then filters and pages the full list in memory.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.cache.Cache
import net.obrino.jiraconnectandroid.core.cache.compose.cacheWith
import net.obrino.jiraconnectandroid.core.cache.converters.FlatStringConverter
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.fields.Priority
import net.obrino.jiraconnectandroid.issue.system.PriorityRepository
import okhttp3.ConnectionPool
import org.json.JSONArray
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class PriorityNetworkRepository @Inject constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider,
        @RootCacheDir cacheDir: File
) : PriorityRepository {

    private val network = RetrofitNetworkBuilder(PriorityWebService::class.java)
                    .withAuthAccessProvider(authAccessProvider)
                    .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withOkHttpClientIn(connectionPool)
    /**
     * Holds String values under the name priorities in cacheDir, each kept for one day.
     */
    private val cache: Cache<String> = Cache.Builder<String>(cacheDir, "priorities")
            .withConverter(FlatStringConverter())
            .withLifetime(Cache.days(1))
            .build()

    /**
     * Skip and take run after the name filter, so startAt and range count matches. A null name
     * never matches.
     */
    override fun searchPriorities(query: String, startAt: Int, range: Int): Observable<Priority> {
        // Example: with startAt 2 and range 3 over ten matching priorities, the third to fifth
        // matches are emitted.
        return getAllPriorities().filter { it.name?.contains(query, ignoreCase = true) ?: false }
                .skip(startAt.toLong()).take(range.toLong())
    }

    override fun getAllPriorities(): Observable<Priority> {
        // The body becomes a String before cacheWith, so the cache holds JSON text rather than
        // parsed objects. Every result, from the cache or from the network, is parsed again into a
        // JSONArray and mapped element by element through Priority.PARSER.
        return network.configureWebService()
                .flatMap { config -> config.webService.getPriorities().map { it.string() } }
                .cacheWith(cache)
                .flatMapObservable { JSONArray(it).rxStream().map { Priority.PARSER.parse(it) } }
    }
}
