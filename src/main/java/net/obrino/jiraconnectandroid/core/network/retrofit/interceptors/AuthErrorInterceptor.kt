/*
 * Checks each response after the call completes. A 401 from a URL containing CoreApp.baseUrl is
 * logged, starts re-login through NavigationHelper, and fails the call with an IOException. Every
 * other response is returned as received.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit.interceptors

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class AuthErrorInterceptor @Inject constructor(
        private val navigationHelper: NavigationHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        val isRefresh = if (request.headers.firstOrNull { it.first == "Test" }?.second == "401") true else false

        val url = request.url.toString()
        // This is a contains check rather than a prefix check, so the base URL may appear anywhere
        // in the request URL.
        if (response.code == 401 && url.contains(CoreApp.baseUrl)) {


            LogUtilities.log("-------\nAuthError Http Error 401 found. Logging out from url=${url}\n jiraurl=${CoreApp.baseUrl}--------\n")

            navigationHelper.startRelogin()

            // The discarded response is closed to release its body and connection.
            response.close()

            val mException = IOException("Error 401")
            throw mException
        }


        return response
    }
}
