package net.obrino.jiraconnectandroid.core.network.utils

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import okhttp3.OkHttpClient
import java.security.KeyStore
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set-up for the user's own servers: server certificates are checked against the
 * certificates the device trusts (OkHttp clients keep their host name check), and the client
 * certificate chosen for the URL, if any, is presented.
 */
object SslUtil {

    /** The platform's trust manager: the certificates the device trusts. */
    private val trustManager: X509TrustManager
        get() = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.first { it is X509TrustManager } as X509TrustManager

    /**
     * The client certificate key store stored for the URL; an empty one when there is none.
     */
    @JvmStatic
    fun initCertificateKeyStore(url: String?): KeyStore {
        val interactor = CertificateInteractor(CoreApp.getSharedPreferences())
        interactor.load(url)
        return CertificateInteractor.loadKeyStore(interactor.path, interactor.pass)
            ?: KeyStore.getInstance("PKCS12").apply { load(null, null) }
    }

    /**
     * A socket factory for the URL's server: a server certificate the device trusts, the URL's
     * client certificate.
     */
    @JvmStatic
    fun test(url: String?): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(keyManagers(url), arrayOf(trustManager), null)
        return sslContext.socketFactory
    }

    @JvmStatic
    fun initBuilderWithUnsafeSSLSocketFactory(builder: OkHttpClient.Builder, url: String?): OkHttpClient.Builder {
        return builder
            .sslSocketFactory(test(url), trustManager)
    }

    private fun keyManagers(url: String?): Array<KeyManager>? {
        val interactor = CertificateInteractor(CoreApp.getSharedPreferences())
        interactor.load(url)
        if (!interactor.hasCertificate()) return null
        return try {
            val keyStore = CertificateInteractor.loadKeyStore(interactor.path, interactor.pass)
            val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore, interactor.pass?.toCharArray())
            factory.keyManagers
        } catch (e: Exception) {
            LogUtilities.logException("Client certificate error", e)
            null
        }
    }
}
