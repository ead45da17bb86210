/*
 * Supplies API services without a real base URL, custom headers or authentication. Both baseUrl
 * and headers always read empty and ignore writes. Each getApiService call removes the auth and
 * custom-header interceptors from the shared empty client builder, then builds Retrofit against a
 * fixed placeholder host.
 */
package net.obrino.jiraconnectandroid.core.repository

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.network.retrofit.CustomHeadersInterceptor
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.buildFinal
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class EmptyNetworkBuilder @Inject constructor(
    private val retrofit: Retrofit.Builder,
    okHttpContainer: OkHttpContainer,
): NetworkContainer {

    override var baseUrl: String
        get() = ""
        set(value) {}

    override var headers: Map<String, String>
        get() = emptyMap()
        set(value) {}

    /**
     * This one builder instance is kept and changed on every call, so the filtering is applied to
     * the same builder each time.
     */
    private val okHttp: OkHttpClient.Builder = okHttpContainer.emptyClientBuilder

    override suspend fun <T> getApiService(clazz: Class<T>): T {
        // strip authentication and custom headers before building the client
        okHttp.apply {
            interceptors()
                .toList()
                .filter { it !is AuthInterceptor && it !is CustomHeadersInterceptor }
                .also {
                    // Clearing and then re-adding keeps the remaining interceptors in their
                    // original order.
                    interceptors().clear()
                    interceptors().addAll(it)
                }
        }
        // The placeholder host is there because Retrofit needs a base URL before it will build.
        return retrofit
            .client(okHttp.buildFinal())
            .baseUrl("https://empty.com")
            .build()
            .create(clazz)
    }
}
