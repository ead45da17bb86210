/*
 * Holds the OkHttp builders the app starts its clients from, each made once when the container is
 * constructed. The REST builder stacks logcat logging, file logging and the auth-error
 * interceptor, while the image builder only logs to logcat until initAuthData adds an auth
 * interceptor. The builders are mutable and shared, so changes made to one carry into every client
 * later built from it.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthInterceptor
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpContainer constructor(
    private val logCatLoggingInterceptor: HttpLoggingInterceptor,
    private val fileLogger: FileLoggingTree,
    private val authErrorInterceptor: AuthErrorInterceptor,
) {
    val emptyClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    val imageClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(logCatLoggingInterceptor)

    /**
     * Each initLoggingClient call makes a new builder, so this and restApiClientBuilder do not
     * share interceptor lists.
     */
    val loggableClientBuilder: OkHttpClient.Builder = initLoggingClient()

    /**
     * Interceptor order here is logcat, file logger, auth-error; buildFinal later moves both
     * loggers ahead of the rest.
     */
    val restApiClientBuilder: OkHttpClient.Builder = initJiraClient()

    private fun initJiraClient(): OkHttpClient.Builder =
        initLoggingClient()
            .addInterceptor(authErrorInterceptor)

    private fun initLoggingClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logCatLoggingInterceptor)

        val loggingInterceptor = HttpLoggingInterceptor(fileLogger)
        // Uses the level named Basic, matched ignoring case, when the enum has one, and BODY
        // otherwise.
        loggingInterceptor.level = (
            HttpLoggingInterceptor.Level.values()
                .find { it.name.equals("Basic", ignoreCase = true) }
                ?: HttpLoggingInterceptor.Level.BODY
        )
        httpClient.addInterceptor(loggingInterceptor)

        return httpClient
    }

    fun initAuthData(access: AuthAccess) {
        // Same removal as removeInterceptors, done inline, so a second call replaces the earlier
        // AuthInterceptor rather than adding another.
        val newInterceptors = imageClientBuilder
            .interceptors()
            .toList()
            .filterNot {
                it is AuthInterceptor || it is CustomHeadersInterceptor
            }
        imageClientBuilder.interceptors().apply {
            clear()
            addAll(newInterceptors)
        }
        imageClientBuilder.addInterceptor(AuthInterceptor(access))
    }
}
