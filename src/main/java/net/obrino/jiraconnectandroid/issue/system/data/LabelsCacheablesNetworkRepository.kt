/*
 * Serves Jira labels by fetching every page from the label endpoint and caching the combined list
 * on disk for one hour. getAllLabels drives paging through a BehaviorSubject that feeds itself the
 * next page number after each response, so requests run one page after another until the last
 * page. All pages are gathered with toList and passed through cacheWith before being flattened
 * back into single labels. searchLabels filters that full stream case-insensitively and then pages
 * over the matches.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.cache.Cache
import net.obrino.jiraconnectandroid.core.cache.compose.cacheWith
import net.obrino.jiraconnectandroid.core.cache.converters.GsonListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.issue.system.LabelsRepository

import okhttp3.ConnectionPool

import org.json.JSONException
import org.json.JSONObject

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class LabelsCacheablesNetworkRepository @Inject constructor(
    connectionPool: ConnectionPool,
    authAccessProvider: AuthAccessProvider,
    @RootCacheDir cacheDir: File
) : LabelsRepository {

    private val network =
        RetrofitNetworkBuilder(LabelsWebService::class.java)
            .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .withAuthAccessProvider(authAccessProvider)
            .withOkHttpClientIn(connectionPool)

    /**
     * The whole label list is stored as one entry named allLabels, so a search never requests
     * pages on its own.
     */
    private val cache = Cache.Builder<List<String>>(cacheDir,"allLabels")
        .withConverter(GsonListConverter(object : TypeToken<List<String>>() {}))
        .withLifetime(Cache.hours(1))
        .build()

    /**
     * Paging applies to the matching labels. For example, startAt 10 and range 5 give matches 10
     * to 14.
     */
    override fun searchLabels(query: String, startAt: Int, range: Int): Observable<String> =
        getAllLabels()
            .filter { it.contains(query, true) }
            .skip(startAt.toLong())
            .take(range.toLong())


    override fun getAllLabels(): Observable<String> =
        network.configureWebService().flatMapObservable { config ->
            // Emits the next page number until the response marks the last page
            val pageProcessor = BehaviorSubject.createDefault(0)
            // Page n asks for startAt n*50 with 50 results; for example, page 2 starts at 100.
            pageProcessor.flatMap { pageNumber ->
                config.webService.getLabels(pageNumber * 50, 50)
                    .flatMapObservable {
                        // A null body string becomes an empty string, which JSONObject rejects
                        // with a JSONException.
                        val json = JSONObject(it.string() ?: "")
                        // A response with no isLast flag, or with isLast true, completes the
                        // subject and ends paging. Otherwise it pushes the next page number, which
                        // triggers the next request. Without the completion, toList would never
                        // emit.
                        if (!json.has("isLast") || json.optBoolean("isLast",false))
                            pageProcessor.onComplete()
                        else pageProcessor.onNext(pageNumber + 1)
                        // Labels for this page come from the values array.
                        return@flatMapObservable json.optJSONArray("values")?.let { jsonArray ->
                            val labels = ArrayList<String>(jsonArray.length())
                            for (i in 0 until jsonArray.length()) {
                                try {
                                    labels.add(jsonArray.getString(i))
                                } catch (e: JSONException) {
                                    // If an element fails getString, its trace is printed and that
                                    // element is skipped; the rest of the page is kept.
                                    e.printStackTrace()
                                }
                            }
                            labels
                                .asSequence()
                                .asObservable()
                        }
                    }
            }
        }.toList().cacheWith(cache).flattenAsObservable { it }
}
