/*
 * Starts an HTTP server on the loopback address and builds the app's NetworkBuilder with an
 * account repository and an access provider that both point at that server's base URL. Tests
 * register a handler per path with on(), answer with reply(), and shut the server down with
 * stop(). The server is already running once the constructor returns, so requests can be made as
 * soon as a handler is in place.
 */
package net.obrino.shortcuts

import android.content.Context
import android.preference.PreferenceManager
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import net.obrino.jiraconnectandroid.core.auth.AccessProvider
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.auth.BasicAuthentication
import net.obrino.jiraconnectandroid.core.entity.CoreAccount
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.NetworkResponseAdapterFactory
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Test helper: a server account "jane" on a local HTTP server, and the app's NetworkBuilder
 * pointed at it, as the remote sources use it.
 */
class LocalJira(context: Context, moshi: Moshi) {
    /**
     * Port 0 lets the system pick a free port, so servers of different tests never share one; the
     * backlog of 0 asks for the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    /**
     * Retrofit requires a base URL ending in a slash, so the trailing slash must stay.
     */
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /**
     * Every call gives a new CoreAccount with the same name and base URL, so the remote sources
     * always resolve to this server.
     */
    val accounts = object : CoreAccountRepository {
        override suspend fun getCoreLastAccount() = CoreAccount(null, "jane", baseUrl)
    }

    val network = NetworkBuilder(
        Retrofit.Builder()
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi)),
        OkHttpContainer(
            HttpLoggingInterceptor(), FileLoggingTree(context),
            AuthErrorInterceptor(NavigationHelper(PreferenceManager.getDefaultSharedPreferences(context)))
        ),
        object : AccessProvider {
            override suspend fun getAccountAuthAccess() =
                AuthAccess(JiraAccountId("jane"), baseUrl, BasicAuthentication("amFuZTpwdw=="))
        }
    )

    fun on(path: String, handler: (HttpExchange) -> Unit) {
        // use closes the exchange once the handler returns or throws, which ends the response even
        // when the handler wrote no body.
        server.createContext(path) { exchange -> exchange.use(handler) }
    }

    /**
     * A delay of 0 stops the server at once, without waiting for exchanges still in progress.
     */
    fun stop() = server.stop(0)
}

fun HttpExchange.reply(code: Int, body: String?) {
    val bytes = body?.toByteArray()
    // HttpServer reads -1 as "no body", so a null body sends headers only; for example, "{}" gives
    // 2 bytes and a Content-Length of 2. An empty string gives 0, which HttpServer takes as a
    // chunked body, and closing the stream right after ends it empty.
    sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
    bytes?.let { b -> responseBody.use { it.write(b) } }
}
