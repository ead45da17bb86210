/*
 * Drives the login form under Robolectric against a StubServer that setUp starts fresh for each
 * test, typing into fields and clicking buttons as a user would. Each test then checks the toast,
 * dialog, started intent or stored accounts that result. setUp resets the device and the app's
 * process-wide account database and REST helper through StartJobTest.online before start() runs
 * the launcher, so each test begins on a new login form with nothing stored. The helpers build on
 * one another: click idles the main looper after each press, proceedTo types a URL and proceeds,
 * and logIn adds a user name and password on top.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.appcompat.app.AlertDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.KeyStore
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.accountsOf
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.start
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.storedAccounts
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Jobs A3, A4, A5, A6, A7, A12 on the login form the launcher opens when no account is stored (SingleAccountLoginActivity):
 * the server's URL typed in, proceed, user and password, log in. Every login ends where the licence check refuses.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    /**
     * Assigned in setUp, not at construction, so each test gets its own server and tearDown stops
     * that same one.
     */
    private lateinit var server: StubServer
    /**
     * The screen the launcher routed to; every view lookup and result check in the tests goes
     * through it.
     */
    private lateinit var login: Activity

    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.device()
        StartJobTest.online()
        // With no stored account the launcher routes to the login form, which is the screen every
        // helper below expects.
        login = start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The type parameter is inferred at the call site, so callers write view<EditText>(id) with no
     * cast.
     */
    private fun <T : View> view(id: Int): T = login.findViewById(id)

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Idling lets work that the click posted to the main looper run before the next assertion;
     * results that come from a background thread are polled for with SignedIn.waitFor, as
     * waitForToast does.
     */
    private fun click(id: Int) {
        view<View>(id).performClick()
        StartJobTest.idle()
    }

    /**
     * The URL step comes first; the credentials container is still hidden after an invalid URL.
     */
    private fun proceedTo(url: String) {
        type(R.id.editUrl, url)
        click(R.id.buttonProceedToLogin)
    }

    /**
     * Always proceeds to this test's own server, so only the user name and password differ between
     * tests.
     */
    private fun logIn(user: String, password: String) {
        proceedTo(server.url)
        type(R.id.editUserName, user)
        type(R.id.editPassword, password)
        click(R.id.buttonLogin)
    }

    /**
     * Returns as soon as any toast is recorded, so a toast left over from an earlier attempt would
     * satisfy it at once; tests call ShadowToast.reset() before a second attempt for that reason.
     */
    private fun waitForToast(): String {
        SignedIn.waitFor("a toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun loginWithUrlUserAndPasswordEndsAtTheLicenceRefusal() {
        // admin/admin passes authentication, so the login runs on until the licence check refuses
        // it with check_enterprise_failure.
        logIn("admin", "admin")
        assertEquals(login.getString(R.string.check_enterprise_failure), waitForToast())
        // A refused licence leaves the user on the form: no next screen is started and no account
        // is stored.
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(storedAccounts().isEmpty())
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        logIn("admin", "wrong")
        val error = waitForToast()
        // Matched by substring, so text around the authentication message may vary.
        assertTrue(error, error.contains("You are not authenticated"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anInvalidUrlIsRefusedBeforeAnyCredentials() {
        // A string with spaces and no scheme is rejected on the form as invalid_url, and the
        // credentials stay hidden.
        proceedTo("not a url")
        assertEquals(login.getString(R.string.invalid_url), view<EditText>(R.id.editUrl).error.toString())
        assertFalse(view<View>(R.id.credentials_container).isShown)
    }

    @Test
    fun captchaIsAskedAfterRepeatedFailuresAndItsAnswerLogsIn() {
        // With three failed logins already recorded for the user, the first attempt is answered
        // with a captcha instead of a login.
        server.data.user("admin")!!.failedLogins = 3
        logIn("admin", "admin")
        SignedIn.waitFor("the captcha") { view<View>(R.id.captchaView).isShown }
        // single() requires that exactly one captcha was issued; its stored answer is what gets
        // typed.
        type(R.id.captchaEditText, server.data.captchas.values.single())
        type(R.id.editPassword, "admin")
        // Clears the first attempt's toast, so waitForToast waits for the retry's result.
        ShadowToast.reset()
        click(R.id.buttonLogin)
        assertEquals(login.getString(R.string.check_enterprise_failure), waitForToast())
        // A successful login with the captcha answer brings the user's failure count back to 0.
        assertEquals(0, server.data.user("admin")!!.failedLogins)
    }

    @Test
    fun ssoWebLoginEndsAtTheLicenceRefusal() {
        proceedTo(server.url)
        click(R.id.buttonLoginWithSSO)
        val intent = shadowOf(login).nextStartedActivity
        // The account handed to the web login carries authType 2 here; the cloud identity path
        // below carries 4.
        assertEquals(2, intent.getParcelableExtra<Account>("account_extras")!!.authType)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, intent).setup().get()
        val web = sso.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(server.url, shadowOf(web).lastLoadedUrl)
        // the user signs in on the server's web page: the browser keeps its cookies and ends on the dashboard
        val page = OkHttpClient().newCall(Request.Builder().url(server.url + "/login.jsp")
            .post(FormBody.Builder().add("os_username", "admin").add("os_password", "admin").build()).build()).execute()
        // Only the name=value part of each Set-Cookie header is kept, dropping its attributes, and
        // it is stored under the server's url for the WebView to send.
        page.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(server.url, it.substringBefore(';')) }
        // Reports a finished load of the dashboard, the page the browser ends on after signing in.
        shadowOf(web).webViewClient.onPageFinished(web, server.url + "/secure/Dashboard.jspa")
        var offer: AlertDialog? = null
        // Polled, because the offer dialog appears only after the page load has been handled; the
        // latest shown AlertDialog is taken as the offer.
        SignedIn.waitFor("the API token offer") { offer = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); offer != null }
        // Declining the token offer still lets the login go on, and it ends at the licence
        // refusal.
        offer!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(login.getString(R.string.check_enterprise_failure), waitForToast())
        assertTrue(sso.isFinishing)
        // The web login finishes with RESULT_CANCELED even though the login itself went on.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sso).resultCode)
    }

    /** A4 up to where it leaves this machine: the cloud web login on the identity provider's home page. */
    @Test
    fun atlassianIdLoginOpensTheCloudWebLoginForAnApiToken() {
        type(R.id.editUrl, "https://demo.atlassian.net")
        // Idling lets the form react to the typed cloud address before its buttons are checked.
        StartJobTest.idle()
        // a cloud site has no password login: no way on to the credentials
        assertFalse(view<View>(R.id.buttonProceedToLogin).isShown)
        click(R.id.buttonLoginWithAtlassianId)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(4, intent.getParcelableExtra<Account>("account_extras")!!.authType)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, intent).setup().get()
        val web = sso.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The web view opens the cloud home host, not the typed site address.
        assertEquals("https://home.atlassian.com", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun documentationAndSupportOpenTheLinkAndAMail() {
        click(R.id.documentationText)
        val docs = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, docs.action)
        assertTrue(docs.dataString!!.startsWith("https://"))
        click(R.id.supportText)
        // The support click starts a chooser, so the mail intent is read from its EXTRA_INTENT
        // extra.
        val mail = shadowOf(login).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun clientCertificateIsImportedAndRemoved() {
        val text = view<TextView>(R.id.clientCertificateText)
        click(R.id.clientCertificateText)
        val pick = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // the user picks a PKCS#12 file that a password opens
        val file = Uri.parse("content://documents/client.p12")
        // An empty PKCS12 key store saved with the same password that the dialog types later is
        // enough for the import to open.
        val p12 = ByteArrayOutputStream().also { KeyStore.getInstance("PKCS12").apply { load(null, null) }.store(it, "secret".toCharArray()) }
        // Answers the display-name query for the picked uri with the file's name.
        shadowOf(login.contentResolver).setCursor(file, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf<Any>("client.p12"))) })
        shadowOf(login.contentResolver).registerInputStream(file, ByteArrayInputStream(p12.toByteArray()))
        // Hands the picked file back as the result of the GET_CONTENT request started above.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, Intent().setData(file))
        StartJobTest.idle()
        val password = ShadowDialog.getLatestDialog() as AlertDialog
        password.findViewById<EditText>(R.id.editText)!!.setText("secret")
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartJobTest.idle()
        // Once a certificate is imported, the same text switches to offering its removal.
        assertEquals(login.getString(R.string.remove_client_certificate), text.text.toString())
        // remove it again
        click(R.id.clientCertificateText)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button confirms the removal, and the text goes back to offering an import.
        StartJobTest.idle()
        assertEquals(login.getString(R.string.import_client_certificate), text.text.toString())
    }
}
