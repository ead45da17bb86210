/*
 * A WebViewClient for dashboard gadgets that answers client-certificate challenges, fetches GET
 * requests itself through the given OkHttpClient, hands link clicks to the URL navigator and
 * reports load results. The certificate and private key are read from a key store on the first
 * challenge and kept in fields for later challenges. The error and finish callbacks are stored by
 * setListeners and stay null until it is called, so events before that only update isLoaded.
 * isLoaded is Compose state, so composables that read it recompose when a page finishes.
 */
package com.fenbenia.dashboards.details.gadget.web

import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import java.security.PrivateKey
import java.security.cert.X509Certificate

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor

import okhttp3.OkHttpClient
import okhttp3.Request

class GadgetsWebViewClient(
    private val certificateInteractor: CertificateInteractor,
    private val httpClient: OkHttpClient,
    private val urlNavigator: UrlNavigationInteractor
) : WebViewClient() {
    /**
     * The key and its certificate are set together, and only when the key store entry really holds
     * a private key.
     */
    private var mPrivateKey: PrivateKey? = null
    private var mCertificates: List<X509Certificate> = emptyList()
    private var onError:((error: String)->Unit)? = null
    private var onFinish :(()->Unit)? = null

    var isLoaded by mutableStateOf(false)
        private set

    /**
     * Loads the certificate for CoreApp.baseUrl, then takes the first alias of the key store built
     * for that URL and opens its key with the interactor's password. If that key is not a private
     * key, both fields keep their previous values. Any exception, such as nextElement throwing on
     * an empty store, is logged and passed to the error callback with its message, or an empty
     * string when it has none.
     */
    private fun loadCertificateAndPrivateKey() {
        try {
            certificateInteractor.load(CoreApp.baseUrl)

            val keyStore = SslUtil.initCertificateKeyStore(CoreApp.baseUrl)
            // the client certificate entry is the first alias of the store
            val alias =
                keyStore.aliases().nextElement()

            val key = keyStore.getKey(
                alias,
                certificateInteractor.pass?.toCharArray()
            )
            if (key is PrivateKey) {
                mPrivateKey = key
                val cert = keyStore.getCertificate(alias) as X509Certificate
                mCertificates = listOf(cert)
            }
        } catch (e: Exception) {
            LogUtilities.logException("Client certificate error", e)
            onError?.invoke(e.message ?: "")
        }
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        LogUtilities.log("onReceivedClientCertRequest")
        // The store is read only while either part is missing, so one successful load serves every
        // later challenge. If loading fails, proceed is still called with whatever the fields
        // hold.
        if (mCertificates.isEmpty() || mPrivateKey == null)
            loadCertificateAndPrivateKey()
        request.proceed(mPrivateKey, mCertificates.toTypedArray())
    }


    /**
     * Every link the page tries to open goes to the navigator, and returning true keeps the
     * WebView from loading it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        urlNavigator.navigate(view.context, url)
        return true
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // getNewResponse builds its request from the URL alone, so only GET requests are routed
        // through it. Returning null leaves all other methods to the WebView.
        if (request.method != "GET") return null
        return getNewResponse(request.url.toString())
    }

    private fun getNewResponse(url: String): android.webkit.WebResourceResponse? {
        return try {
            // strips leading and trailing control characters and spaces
            val request = Request.Builder().url(url.trim { it <= ' ' }).build()
            // This is a blocking call. Headers the WebView would have sent, such as cookies, are
            // not copied into the request.
            val response = httpClient.newCall(request).execute()
            // The MIME type is the content type up to its first ';', so "text/html; charset=utf-8"
            // gives "text/html". The encoding is the charset of the content type, or "utf-8" when it
            // names none. The status, reason and headers are passed on as received.
            response.body?.let { body ->
                return android.webkit.WebResourceResponse(
                    body.contentType()?.toString()?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.firstOrNull(),
                    body.contentType()?.charset()?.name() ?: "utf-8",
                    response.code,
                    response.message.ifBlank { response.code.toString() },
                    response.headers.toMap(),
                    body.byteStream()
                )
            }
            // Reached when the response has no body; null lets the WebView load the URL on its
            // own.
            null
        } catch (e: Exception) {
            LogUtilities.log(
                "DashboardsActivity - getNewResponse for url= %s Exception: %s",
                url,
                e.message
            )
            null
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Nothing in this class sets it back to false, so it stays true after the first finished
        // page.
        isLoaded = true
        onFinish?.invoke()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(
            view,
            request,
            error
        )
        // Only failures of the main document are reported, so a broken image or script inside the
        // page does not fail the gadget. The callback gets an empty message.
        if (request?.isForMainFrame == true)
            onError?.invoke("")
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // An error status of the page itself is reported like a failed load.
        if (request.isForMainFrame)
            onError?.invoke(errorResponse.reasonPhrase ?: "")
    }

    /**
     * This older overload passes every failure's description on, with no main-frame check.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        onError?.invoke(description)
    }

    /**
     * Replaces any earlier listeners, so only the last caller receives the callbacks.
     */
    fun setListeners(onError: (String)->Unit, onFinish: ()->Unit) {
        this.onError = onError
        this.onFinish = onFinish
    }

}
