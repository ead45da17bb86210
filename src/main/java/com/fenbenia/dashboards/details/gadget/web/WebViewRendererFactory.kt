/*
 * Builds web-view gadget renderers that share one OkHttp client, which is set up on a background
 * coroutine when the factory is created. That setup fetches the account's auth access, replaces
 * any auth and custom-header interceptors on the builder with a new auth interceptor, and builds
 * the client. A count-down latch links the two sides: renderer requests block until setup ends.
 */
package com.fenbenia.dashboards.details.gadget.web

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import net.obrino.jiraconnectandroid.core.auth.AccessProvider
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor
import net.obrino.jiraconnectandroid.core.network.retrofit.CustomHeadersInterceptor
import net.obrino.jiraconnectandroid.core.network.retrofit.buildFinal
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthInterceptor
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor
import okhttp3.OkHttpClient

class WebViewRendererFactory @Inject constructor(
    private val certificateInteractor: CertificateInteractor,
    private val authProvider: AccessProvider,
    private val context: Context,
    private val urlNavigator: UrlNavigationInteractor,
    okHttpContainer: OkHttpContainer
) {

    /**
     * Assigned on a background coroutine once the auth access has been fetched; readers wait on
     * clientReady until then.
     */
    private lateinit var httpClient: OkHttpClient
    /**
     * Count of one, released exactly once when setup ends, whether it succeeded or threw.
     */
    private val clientReady = CountDownLatch(1)
    private val httpClientBuilder = okHttpContainer.emptyClientBuilder

    init {
        GlobalScope.launch {
            try {
                initializeClient()
            } finally {
                // Counting down in finally releases waiting callers even if fetching access
                // throws.
                clientReady.countDown()
            }
        }
    }

    private suspend fun initializeClient() {

        val access = authProvider.getAccountAuthAccess()

        // Null access gives no auth interceptor, so the client gets none.
        val auth = access?.let { AuthInterceptor(it) }

        // Drop any existing auth/custom-header interceptors before adding the fresh one
        val remaining = httpClientBuilder.interceptors().toList().filterNot {
            it is AuthInterceptor || it is CustomHeadersInterceptor
        }

        // The list is cleared, so the filtered copy must be taken first; the kept interceptors
        // stay in their order.
        httpClientBuilder.interceptors().also { list ->
            list.clear()
            list.addAll(remaining)
        }

        auth?.let { httpClientBuilder.addInterceptor(it) }

        httpClient = httpClientBuilder.buildFinal()
    }

    fun getWebViewRenderer(data: GadgetData): WebViewGadgetRenderer? {
        // A gadget with a blank URL and null inline HTML has nothing to render, so no renderer is
        // built.
        if (data.gadgetComputedUrl.isNullOrBlank() && data.inlineHtml.isNullOrBlank()) {
            return null
        }

        // Blocks the calling thread until setup has ended.
        clientReady.await()
        val client = GadgetsWebViewClient(certificateInteractor, httpClient, urlNavigator)
        return WebViewGadgetRenderer(data, client, context)
    }
}
