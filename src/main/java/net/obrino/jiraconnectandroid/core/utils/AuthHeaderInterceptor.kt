/*
 * Adds the app-wide headers from CoreApp.authHeaders to each outgoing OkHttp request. When no
 * headers are set, it reports an exception to Crashlytics and sends the request unchanged.
 */
package net.obrino.jiraconnectandroid.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import net.obrino.jiraconnectandroid.core.CoreApp

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val authHeaders = CoreApp.authHeaders
        if (authHeaders != null) {
            for ((headerName, headerValue) in authHeaders) {
                // addHeader appends rather than replaces, so a name already on the request ends up
                // sent twice.
                requestBuilder.addHeader(headerName, headerValue)
            }
        } else {
            // Will record the exception
            FirebaseCrashlytics.getInstance().run {
                // The exception is only recorded, not thrown, so the request still goes out
                // without auth headers.
                recordException(
                    IllegalArgumentException(
                        "cannot instantiate picasso, request headers are empty"
                    )
                )
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
