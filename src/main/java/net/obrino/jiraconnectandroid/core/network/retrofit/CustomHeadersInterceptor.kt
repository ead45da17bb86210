/*
 * Sends every request with the configured map as its header set.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

data class CustomHeadersInterceptor(val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()
            .newBuilder()
            .headers(
                Headers.Builder()
                    .also { builder ->
                        headers.forEach {
                            builder.add(it.key, it.value)
                        }
                    }
                    .build()
            )
            .build()
            .let { chain.proceed(it) }
}
