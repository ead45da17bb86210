// Stand-in for Fuel 1.x's FuelManager (com.github.kittinunf.fuel.core.FuelManager): the shared settings every
// request uses (TLS socket factory, host name verifier, base headers) and the OkHttp client it sends them with.
package com.github.kittinunf.fuel.core

import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class FuelManager {
    /** null: the platform's default. */
    var socketFactory: SSLSocketFactory? = null
    var hostnameVerifier: HostnameVerifier? = null
    /** Sent with every request; a request's own headers win. */
    var baseHeaders: Map<String, String>? = null

    private val baseClient = OkHttpClient()

    /** Runs the requests that report to a [Handler]. */
    internal val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "fuel").apply { isDaemon = true }
    }

    fun request(method: String, path: String, parameters: List<Pair<String, Any?>>?): Request =
        Request(this, method, path, parameters.orEmpty()).also { request ->
            baseHeaders?.forEach { (name, value) -> request.headers[name] = value }
        }

    internal fun client(): OkHttpClient {
        val factory = socketFactory ?: HttpsURLConnection.getDefaultSSLSocketFactory()
        val verifier = hostnameVerifier
        return baseClient.newBuilder().apply {
            sslSocketFactory(factory, defaultTrustManager)
            if (verifier != null) hostnameVerifier(verifier)
        }.build()
    }

    /** The platform's trust as it is when a client is made (its trust store may change after the first request). */
    private val defaultTrustManager: X509TrustManager
        get() = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    companion object {
        val instance: FuelManager by lazy { FuelManager() }
    }
}
