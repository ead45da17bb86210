/*
 * Serves the list of issue resolutions from an authenticated web service and keeps the raw
 * response text in a file cache under the root cache directory for one day. getAllResolutions
 * reads the body as a string, routes it through cacheWith, and then parses the JSON array into
 * Resolution items. searchResolutions filters and pages that same stream, so both methods share
 * the network and cache built once per instance.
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
import net.obrino.jiraconnectandroid.issue.system.Resolution
import net.obrino.jiraconnectandroid.issue.system.ResolutionRepository
import okhttp3.ConnectionPool
import org.json.JSONArray
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ResolutionNetworkRepository @Inject constructor(
      authAccessProvider: AuthAccessProvider,
      connectionPool: ConnectionPool,
      @RootCacheDir cacheDir: File
) : ResolutionRepository {

      /**
       * The RxJava2 adapter lets the service return Single, and the connection pool passed in is
       * shared with the HTTP client.
       */
      private val network = RetrofitNetworkBuilder(ResolutionWebService::class.java)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withAuthAccessProvider(authAccessProvider)
            .withOkHttpClientIn(connectionPool)
      /**
       * The cache holds the unparsed JSON string, so every call parses it again even when no
       * request is made.
       */
      private val cache = Cache.Builder<String>(cacheDir, "resolutions")
            .withConverter(FlatStringConverter())
            .withLifetime(Cache.days(1))
            .build()

      /**
       * Paging runs after the name filter, so startAt and range count matches; startAt=10,
       * range=5 gives matches 10..14. A null query matches every resolution, and one with a null
       * name is always dropped.
       */
      override fun searchResolutions(query: String?, startAt: Int, range: Int): Observable<Resolution> = getAllResolutions()
            .filter { it.name?.contains(query ?: "", ignoreCase = true) == true }
            .skip(startAt.toLong())
            .take(range.toLong())

      /**
       * The body is turned into a string before cacheWith so that the cache receives text, and
       * each subscription runs this chain again.
       */
      override fun getAllResolutions(): Observable<Resolution> =
            network.configureWebService()
                  .flatMap { config -> config.webService.getAllResolutions().map { it.string() } }
                  .cacheWith(cache)
                  .flatMapObservable {
                        // Each array element becomes one Resolution emission, and text that is not
                        // a JSON array makes the constructor throw, which ends the stream with an
                        // error.
                        JSONArray(it).rxStream().map(Resolution.Companion::parse)
                  }
}
