/*
 * Interceptor that logs a fixed marker line for every request and passes the request on unchanged.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit.interceptors

import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import okhttp3.Interceptor
import okhttp3.Response

class TestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtilities.log("TEST Interceptor TEST")
        return chain.proceed(chain.request())
    }
}
