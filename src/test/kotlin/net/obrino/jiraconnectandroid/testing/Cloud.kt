package net.obrino.jiraconnectandroid.testing

import coil.Coil
import coil.ImageLoader
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import dagger.android.AndroidInjection
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import net.obrino.jiraconnectandroid.app.auth.AuthManager
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.utils.ImageHelper
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.utils.AsyncRestClient
import net.obrino.jiraconnectandroid.utils.CommonUtilities
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * Test helper for the cloud-only branches: the stand-in server answers on https://stand-in.atlassian.net (port 443)
 * too. src/test/resources/cloud-hosts (the test JVM's jdk.net.hosts.file) names this machine for the site and the
 * cloud hosts the code calls; the certificate is made here for those names, and the test JVM trusts its issuer.
 */
object Cloud {
    const val SITE = "stand-in.atlassian.net"
    const val URL = "https://$SITE"
    private val HOSTS = listOf(SITE, "id.atlassian.com", "home.atlassian.com", "avatar-cdn.atlassian.com", "other-site.atlassian.net", "api.fenbenia.com", "api.notify-service.example")

    private val root: HeldCertificate by lazy { HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build() }
    private val serverCertificates: HandshakeCertificates by lazy {
        val held = HeldCertificate.Builder().signedBy(root).commonName(SITE).apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        HandshakeCertificates.Builder().heldCertificate(held, root.certificate).build()
    }

    /**
     * The test JVM trusts the certificate's issuer: OkHttp's own trust (Conscrypt's, as Robolectric installs it first)
     * reads javax.net.ssl.trustStore each time a client is built; HttpURLConnection's default factory is made once.
     */
    private val trust by lazy {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", root.certificate) }
        val file = File.createTempFile("cloud-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "stand-in".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build().sslSocketFactory())
    }

    /**
     * A cloud account on the site, signed in as SignedIn.account does: an API token account (the user's email and
     * token), or with [authType] Account.SSO the account the web login returns (the cookies of the site's login page),
     * through the login chain's calls before the licence check, then the state of LoginInteractor's success branch.
     * The TLS listener must run ([listen]).
     */
    fun account(server: StubServer, user: String = "admin", authType: Int = Account.API_KEY): Account {
        SignedIn.device()
        DbHelper::class.java.getDeclaredField("dbInstance").apply { isAccessible = true }.set(null, null)
        RestWrapper.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        AndroidInjection.inject(splash)
        val interactor = SignedIn.field<LoginInteractor>(splash, "interactor")
        val rest = SignedIn.field<LoginRestRepository>(interactor, "loginRestRepository")
        val okHttpContainer = SignedIn.field<OkHttpContainer>(interactor, "okHttpContainer")
        val coilBuilder = SignedIn.field<ImageLoader.Builder>(interactor, "coilBuilder")
        val known = server.data.user(user)!!
        val account = Account(0, if (authType == Account.API_KEY) known.email else null, URL, null, authType, false, true)
        if (authType == Account.API_KEY) account.password = known.password else account.cookie = webLogin(known.name, known.password)
        account.siteName = SITE.substringBefore('.') // the site picked at the login, kept by its name
        SignedIn.await("the login chain", rest.getServerInfo(account).andThen(rest.getSession(account)).andThen(rest.getUser(account)))

        okHttpContainer.initAuthData(SignedIn.field<AuthManager>(interactor, "authManager").getAuth(account))
        CoreApp.authHeaders = account.headersArrayMap
        CoreApp.baseUrl = account.url
        CoreApp.isApiToken = authType == Account.API_KEY
        MyApplication.accountUrl = account.url
        MyApplication.setCurrentAccount(account)
        CommonUtilities.initPicasso(account)
        Coil.setImageLoader(coilBuilder.okHttpClient(ImageHelper.buildFinal(okHttpContainer.imageClientBuilder)).build())
        AsyncRestClient.resetInstance().initializeWithAccount(account)
        SignedIn.await("the account row", SignedIn.field<AccountRepository>(interactor, "accountRepository").upsertCompletable(account))
        return account
    }

    /** The site's web login page, signed in: its cookies as the browser's cookie store hands them on ("a=1; b=2"). */
    private fun webLogin(name: String, password: String): String {
        val form = FormBody.Builder().add("os_username", name).add("os_password", password).build()
        OkHttpClient().newCall(Request.Builder().url("$URL/login.jsp").post(form).build()).execute().use { page ->
            check(page.isSuccessful) { "the web login failed: ${page.code}" }
            return page.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
        }
    }

    /** The TLS listener on 127.0.0.1:443 over the server's routes; stop it with stop(0). */
    fun listen(server: StubServer): HttpsServer {
        trust
        // one port 443 for the machine: a test JVM running beside this one (several builds at once) may hold it a while
        val end = System.currentTimeMillis() + 180_000
        var https: HttpsServer? = null
        while (https == null) {
            https = runCatching { HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0) }
                .onFailure { if (it !is BindException || System.currentTimeMillis() > end) throw it; Thread.sleep(200) }.getOrNull()
        }
        https.httpsConfigurator = HttpsConfigurator(serverCertificates.sslContext())
        server.serve(https)
        return https
    }
}
