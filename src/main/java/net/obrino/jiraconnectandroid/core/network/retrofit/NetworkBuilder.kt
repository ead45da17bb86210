/*
 * Builds Retrofit services for the signed-in account. Each call reads the account access, records
 * the base URL and headers, swaps the auth interceptor on the shared OkHttp builder, then builds a
 * new client and Retrofit instance from those builders. The OkHttp and Retrofit builders are
 * injected and reused, so each call changes them and later calls start from those changes.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.auth.AccessProvider
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthInterceptor
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkBuilder @Inject constructor(
    private val retrofit: Retrofit.Builder,
    okHttpContainer: OkHttpContainer,
    private val authProvider: AccessProvider
) : NetworkContainer {
    private val okHttp: OkHttpClient.Builder = okHttpContainer.restApiClientBuilder

    /**
     * lateinit: reading baseUrl or headers before the first service request throws.
     */
    override lateinit var baseUrl: String

    override lateinit var headers: Map<String, String>

    override suspend fun <T> getApiService(clazz: Class<T>): T {
        return getApiServiceWithCustomUrl(clazz = clazz)
    }

    suspend fun <T> getApiServiceWithCustomUrl(clazz: Class<T>, customUrl: String? = null): T {
        // The !! throws when no account access is stored, so this needs a signed-in account.
        val authentication = authProvider.getAccountAuthAccess()!!
        // CoreApp.baseUrl always gets the account URL, even when a custom URL is passed; only this
        // object's baseUrl follows the custom one.
        CoreApp.baseUrl = authentication.baseUrl.getValidBaseUrlPrefix()
        headers = authentication.authentication.toHttpHeaders()
        val unsafeOkHttpClient = SslUtil.initBuilderWithUnsafeSSLSocketFactory(okHttp, customUrl ?: authentication.baseUrl)
        initAuthInterceptor(access = authentication)

        val newBaseUrl = (customUrl ?: authentication.baseUrl).getValidBaseUrlPrefix()

        baseUrl = newBaseUrl

        val newRetrofit = retrofit
            .client(unsafeOkHttpClient.buildFinal())
            .baseUrl(newBaseUrl)
            .build()
        return newRetrofit.create(clazz)
    }

    fun initAuthInterceptor(access: AuthAccess): OkHttpClient.Builder {
        val authInterceptor = AuthInterceptor(access)
        // Earlier auth and custom-header interceptors are removed first, so repeated calls replace
        // them instead of stacking another copy.
        okHttp.removeInterceptors {
            it is AuthInterceptor || it is CustomHeadersInterceptor
        }
        return okHttp.addInterceptor(authInterceptor)
    }
}
