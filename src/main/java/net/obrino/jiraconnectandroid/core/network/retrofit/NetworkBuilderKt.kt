/*
 * Helpers that rewrite an OkHttp builder's interceptor list in place and give base URLs a trailing
 * slash.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("SpreadOperator")
fun OkHttpClient.Builder.removeInterceptors(condition: (Interceptor) -> Boolean) {
    val newInterceptors = interceptors()
        .toList()
        .filterNot { condition(it) }
    interceptors().apply {
        clear()
        addAll(newInterceptors)
    }
}

/**
 * Moves the logging interceptors to the front of the chain before building the client.
 */
@Suppress("SpreadOperator")
fun OkHttpClient.Builder.buildFinal(): OkHttpClient {
    // Order inside each group is kept: [Auth, Log1, AuthErr, Log2] becomes [Log1, Log2, Auth,
    // AuthErr].
    interceptors()
        .toList()
        .filterIsInstance<HttpLoggingInterceptor>()
        .plus(
            interceptors()
                .toList()
                .filterNot { it is HttpLoggingInterceptor }
        )
        .let { sorted ->
            interceptors().apply {
                clear()
                addAll(sorted.filterNotNull())
            }
        }

    return build()
}

/**
 * Appends a slash only when one is missing; a URL already ending in one is returned as is.
 */
fun String.getValidBaseUrlPrefix() =
    if (!this.endsWith("/")) {
        "$this/"
    } else {
        this
    }
