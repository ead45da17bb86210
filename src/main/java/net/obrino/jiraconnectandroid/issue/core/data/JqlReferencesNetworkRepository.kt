/*
 * Supplies JQL reference data from the server through a disk cache. Each call first waits for
 * configureWebService() on the network builder, then wraps the reference-data request with
 * cacheWith. The cache lives under the injected root cache directory with the name
 * "jqlReferences", stores entries through Gson and has a one-day lifetime. Unlike the issue
 * repository, responses here are turned into JqlReferenceData by the Gson converter factory rather
 * than returned as raw bodies.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.cache.Cache
import net.obrino.jiraconnectandroid.core.cache.compose.cacheWith
import net.obrino.jiraconnectandroid.core.cache.converters.GsonConverter
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData

import okhttp3.ConnectionPool

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class JqlReferencesNetworkRepository @Inject internal constructor(
        connectionPool: ConnectionPool,
        authAccessProvider: AuthAccessProvider,
        @RootCacheDir rootCacheDir: File) : JqlReferencesRepository {

    private val network: RetrofitNetworkBuilder<JqlReferencesWebService> =
            RetrofitNetworkBuilder(JqlReferencesWebService::class.java)
                    .withCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .withConverterAdapterFactory(GsonConverterFactory.create())
                    .withAuthAccessProvider(authAccessProvider)
                    .withOkHttpClientIn(connectionPool)

    /**
     * One cache instance is shared by every call on this repository, so repeated requests within a
     * day can reuse stored data.
     */
    private val cache: Cache<JqlReferenceData> =
            Cache.Builder<JqlReferenceData>(rootCacheDir, "jqlReferences")
                    .withConverter(GsonConverter(JqlReferenceData::class.java))
                    .withLifetime(Cache.days(1))
                    .build()

    override fun getJqlReferences(): Single<JqlReferenceData> {
        return network
                .configureWebService()
                .flatMap {
                    // The host of the configured base URL is passed to cacheWith together with the
                    // cache and the network request.
                    it.webService.getFieldReferenceData().cacheWith(cache, it.baseUrlHost()) }
    }
}
