/*
 * Adds the authentication header from AuthAccess to requests whose URL starts with
 * CoreApp.baseUrl; other requests pass through unchanged.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit.interceptors

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

data class AuthInterceptor(private val access: AuthAccess) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header is built on every call, even when it will not be sent. Any failure is
        // rethrown as an unchecked RuntimeException rather than an IOException.
        val header: Pair<String, String> = try {
            access.authentication.asHttpHeader()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        val request = chain.request()
        // Credentials go only to URLs starting with CoreApp.baseUrl; header() replaces any same-name
        // header.
        return if (request.url.toString().startsWith(CoreApp.baseUrl)) {
            chain.proceed(
                    request.newBuilder()
                            .header(header.first, header.second).build()
            )
        } else {
            chain.proceed(request)
        }
    }
}
