package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import com.fenbenia.testing.Compose
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.net.ssl.SSLException
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.start
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.storedAccounts
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AccountCloudHandler
import stubserver.ApiToken
import stubserver.StubServer

/**
 * The cloud-only part of A4: after the identity provider's web login the app creates an API token, lists the user's
 * cloud sites, lets the user pick one and logs in there with the token, up to the licence check (the cloud relay's
 * stand-in refuses). The cloud hosts answer on this machine (testing/Cloud.kt).
 */
@RunWith(RobolectricTestRunner::class)
class LoginCloudJobTest {
    private val server = StubServer().start()
    private val tls = Cloud.listen(server)
    private lateinit var login: Activity

    @Before
    fun setUp() {
        Compose.install()
        SignedIn.device()
        StartJobTest.online()
        login = start()
    }

    @After
    fun tearDown() {
        tls.stop(0)
        server.stop()
    }

    /** The next screen the login form starts for a result, opened. */
    private fun <T : Activity> next(type: Class<T>): Pair<Intent, T> {
        var intent: Intent? = null
        SignedIn.waitFor("the ${type.simpleName}") { intent = shadowOf(login).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!! to Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The user signs in on the identity provider's page; the browser keeps its session cookie for each atlassian.com host. */
    private fun signInOnTheWebPage(web: WebView) {
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url("https://id.atlassian.com/login")
            .post(FormBody.Builder().add("username", "admin@example.com").add("password", "admin").build()).build()).execute()
        page.headers("Set-Cookie").forEach { cookie ->
            listOf("https://id.atlassian.com", "https://home.atlassian.com").forEach { CookieManager.getInstance().setCookie(it, cookie) }
        }
        shadowOf(web).webViewClient.onPageFinished(web, "https://id.atlassian.com/login")
        shadowOf(web).webViewClient.onPageFinished(web, page.header("Location")!!)
    }

    /** Log in with Atlassian ID for the site's address, through the web login, whose result goes back to the login form. */
    private fun logInWithAtlassianId(url: String) {
        login.findViewById<EditText>(R.id.editUrl).setText(url)
        login.findViewById<View>(R.id.buttonLoginWithAtlassianId).performClick()
        StartJobTest.idle()
        val (webLogin, sso) = next(SSOLoginActivity::class.java)
        signInOnTheWebPage(sso.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView)
        assertEquals(Activity.RESULT_OK, shadowOf(sso).resultCode)
        shadowOf(login).receiveResult(webLogin, Activity.RESULT_OK, shadowOf(sso).resultIntent)
    }

    private fun waitForTheLicenceRefusal() {
        SignedIn.waitFor("the licence refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(login.getString(R.string.check_enterprise_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun apiTokenIsCreatedASiteIsPickedAndTheLoginEndsAtTheLicenceRefusal() {
        // a cloud address that is none of the user's sites: the app asks which site to use
        logInWithAtlassianId("https://old-name.atlassian.net")
        val (pick, sites) = next(BlockerActivity::class.java)
        val token = server.data.user("admin")!!.apiTokens.single()
        assertTrue(token.label, token.label.startsWith("Mobility for Jira - "))
        Compose.waitFor("stand-in", exact = true)
        Compose.click("other-site", exact = true)
        ShadowToast.reset()
        shadowOf(login).receiveResult(pick, shadowOf(sites).resultCode, shadowOf(sites).resultIntent)

        waitForTheLicenceRefusal()
        assertEquals("https://other-site.atlassian.net", login.findViewById<EditText>(R.id.editUrl).text.toString())
        assertEquals(token.secret, login.findViewById<EditText>(R.id.editPassword).text.toString())
        assertTrue(storedAccounts().isEmpty())
    }

    @Test
    fun atTheTokenLimitThePickedTokenIsRevokedAndANewOneCreated() {
        val admin = server.data.user("admin")!!
        val noon = java.util.Date.from(java.time.Instant.parse("2024-03-15T12:00:00Z"))
        repeat(AccountCloudHandler.TOKEN_LIMIT) { admin.apiTokens += ApiToken("${it + 1}", "Old token ${it + 1}", "secret-$it", noon) }
        logInWithAtlassianId(Cloud.URL)
        val (revoke, tokens) = next(BlockerActivity::class.java)
        Compose.waitFor("Created: " + java.text.DateFormat.getDateInstance().format(java.util.GregorianCalendar(2024, 2, 15).time))
        Compose.click("Old token 3", exact = true)
        Compose.click("OK", exact = true)
        ShadowToast.reset()
        shadowOf(login).receiveResult(revoke, shadowOf(tokens).resultCode, shadowOf(tokens).resultIntent)

        waitForTheLicenceRefusal()
        assertEquals(AccountCloudHandler.TOKEN_LIMIT, admin.apiTokens.size)
        assertTrue(admin.apiTokens.none { it.label == "Old token 3" })
        assertEquals(admin.apiTokens.last().secret, login.findViewById<EditText>(R.id.editPassword).text.toString())
    }

    /** The app's TLS clients take the site's certificate; one of an issuer the device does not trust, or one for another host name, is refused. */
    @Test
    fun aServerCertificateIsCheckedAgainstTheDevicesTrustAndTheHostName() {
        val selfSigned = HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1").build()
        val other = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        other.httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(selfSigned).build().sslContext())
        server.serve(other)
        fun serverInfo(url: String) = SslUtil.initBuilderWithUnsafeSSLSocketFactory(OkHttpClient.Builder(), url).build()
            .newCall(Request.Builder().url("$url/rest/api/2/serverInfo").build()).execute().use { it.code }
        try {
            assertEquals(200, serverInfo(Cloud.URL))
            assertThrows(SSLException::class.java) { serverInfo("https://127.0.0.1:${other.address.port}") }
            assertThrows(SSLException::class.java) { serverInfo("https://127.0.0.1") }
        } finally {
            other.stop(0)
        }
    }
}
