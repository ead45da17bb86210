/*
 * Builds Retrofit API services for the media endpoint from credentials that must be assigned
 * before getApiService is called. Each call derives bearer-token and client-id headers and swaps
 * them into the shared OkHttp builder's interceptor list. It then normalizes the endpoint URL into
 * baseUrl and builds a fresh client and service. Because the builders are reused, the latest
 * call's headers and base URL replace earlier ones.
 */
package net.obrino.jiraconnectandroid.core.repository.media

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.network.retrofit.CustomHeadersInterceptor
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.buildFinal
import net.obrino.jiraconnectandroid.core.network.retrofit.getValidBaseUrlPrefix
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthInterceptor

import net.obrino.jiraconnectandroid.core.repository.media.entity.UploadAttachmentCredentials

import retrofit2.Retrofit

class AtlassianMediaNetworkBuilder @Inject constructor(
    private val retrofit: Retrofit.Builder,
    okHttpContainer: OkHttpContainer
) : NetworkContainer {

    /**
     * Lateinit, so calling getApiService before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentials: UploadAttachmentCredentials

    override lateinit var headers: Map<String, String>
    override lateinit var baseUrl: String

    /**
     * This one builder instance is kept across calls, so interceptor edits pile up on it unless
     * the old ones are filtered out.
     */
    private val okHttp = okHttpContainer.loggableClientBuilder

    override suspend fun <T> getApiService(clazz: Class<T>): T {
        val baseUrlPrefix = credentials.endpointUrl
        val uploadOkHttpClient = okHttp

        headers = mapOf(
            "Authorization" to "Bearer ${credentials.token}",
            "X-Client-Id" to credentials.clientId
        )
        initAuthInterceptor(headers)

        baseUrl = baseUrlPrefix.getValidBaseUrlPrefix()

        return retrofit
            .client(uploadOkHttpClient.buildFinal())
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    // Replaces any previous auth/header interceptors with one carrying the given headers
    private fun initAuthInterceptor(headers: Map<String, String>) {
        val newAuth = CustomHeadersInterceptor(headers)
        val interceptorsIterator = okHttp.interceptors()
        // filterNot builds a new list, so the live list is cleared and refilled afterwards rather
        // than changed while it is being iterated.
        interceptorsIterator.filterNot { it is AuthInterceptor || it is CustomHeadersInterceptor }
            .let {
                interceptorsIterator.clear()
                interceptorsIterator.addAll(it)
            }
        okHttp.addInterceptor(newAuth)
    }

}
