/*
 * Serves the login WebView by answering client-certificate requests with a private key and
 * certificate taken from a key store, and by passing page URLs to a listener. `config` is
 * lateinit, so it must be assigned before any callback runs. The key and certificate are loaded on
 * the first certificate request and cached by copying them into `config`. Both page start and page
 * finish call `urlLoadedListener`, so the same URL can be reported twice.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web

import android.graphics.Bitmap
import android.webkit.ClientCertRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class RegularWebLoginClient @Inject constructor(
    private val certificateInteractor: CertificateInteractor,
) : WebViewClient() {
    lateinit var config: WebLoginConfig

    /**
     * Loads the store for `config.baseUrl` and uses only its first alias; any exception is logged
     * and leaves `config` unchanged, so the request then proceeds with null values.
     */
    private fun loadCertificateAndPrivateKey() {
        try {
            certificateInteractor.load(config.baseUrl)

            val keyStore = SslUtil.initCertificateKeyStore(config.baseUrl)
            // An empty store makes `nextElement()` throw, which the catch below handles.
            val alias = keyStore.aliases().nextElement()
            val key = keyStore.getKey(alias, certificateInteractor.pass?.toCharArray())

            if (key is PrivateKey) {
                // The key is saved before the certificate cast, so if that cast fails the key is
                // kept and the certificates stay null, and the next request loads again.
                config = config.copy(mPrivateKey = key)
                val certificate = keyStore.getCertificate(alias)
                config = config.copy(mCertificates = listOf(certificate as X509Certificate))
            }
        } catch (e: Exception) {
            LogUtilities.logException("SSO Client certificate error", e)
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest) {
        if (config.mCertificates == null || config.mPrivateKey == null) {
            loadCertificateAndPrivateKey()
        }

        // Either value may still be null here if loading failed.
        request.proceed(
            config.mPrivateKey,
            config.mCertificates?.toTypedArray()
        )
    }

    override fun onPageFinished(view: WebView?, url: String) {
        LogUtilities.d("SSO Login - onPageFinished - URL: %s\nUser-Agent: %s",
            url, view?.settings?.userAgentString)

        config.urlLoadedListener?.invoke(url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        config.urlLoadedListener?.invoke(url)
    }

    data class WebLoginConfig(
        val baseUrl: String,
        val mCertificates: List<X509Certificate>? = null,
        val mPrivateKey: PrivateKey? = null,
        val urlLoadedListener: ((String) -> Unit)? = null
    )
}
