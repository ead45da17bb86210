package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login

import android.app.Activity
import android.content.Intent
import android.content.RestrictionsManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import io.reactivex.schedulers.Schedulers
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Job A1 (and A2) from the program's start (FenbeNiaApp, the launcher SplashActivity): the screen that
 * LoginInteractor.coldStart routes to, opened with the intent the launcher sent. Each test prints that screen and
 * the texts it shows ("SCREEN ...").
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.device()
        online()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun coldStartWithoutAccountsOpensTheLoginForm() {
        val login = start()
        assertTrue(login is SingleAccountLoginActivity)
        for (id in intArrayOf(R.id.editUrl, R.id.editUserName, R.id.editPassword)) {
            assertNotNull(login.findViewById<EditText>(id))
        }
        assertTrue(login.findViewById<View>(R.id.editUrl).isShown)
    }

    @Test
    fun storedAccountWithoutAutoLoginOpensTheAccountListShowingIt() {
        SignedIn.account(server)
        val list = start()
        assertTrue(list is ListAccountLoginActivity)
        val rows = list.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.waitFor("the account row") { rows.childCount == 1 }
        assertEquals(server.url, rows.getChildAt(0).findViewById<TextView>(R.id.account_url).text.toString())
        assertEquals("Ada Admin", rows.getChildAt(0).findViewById<TextView>(R.id.account_name).text.toString())
    }

    /** A stored account that logs in by itself runs the login chain at the start and stops at the licence check. */
    @Test
    fun autoLoginStopsAtTheLicenceCheck() {
        SignedIn.account(server)
        val account = storedAccounts().single()
        account.isAutoLoginEnabled = true
        account.isAllowStoringPassword = true
        SignedIn.await("the account row", accountsOf().upsertCompletable(account))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        SignedIn.waitFor("the licence refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(SignedIn.app.getString(R.string.check_enterprise_failure), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(SignedIn.app).nextStartedActivity)
    }

    /** A link opened in the app before any login is handed on to the login form, which hands it on to the home screen. */
    @Test
    fun aLinkOpenedBeforeLoginIsHandedToTheLoginForm() {
        val link = server.url + "/browse/DEMO-1"
        val login = start(Intent(Intent.ACTION_VIEW, Uri.parse(link), SignedIn.app, SplashActivity::class.java))
        assertEquals(link, login.intent.getStringExtra("deepLink"))
    }

    /** A2: the managed configuration's accounts are stored, adding accounts is switched off, support mail set. */
    @Test
    fun managedConfigurationPresetsTheAccountList() {
        val preset = Bundle().apply {
            putString("GUID", "mdm-1"); putString("URL", server.url); putString("USERNAME", "jdoe"); putString("AUTH_TYPE", "basic")
        }
        val config = Bundle().apply {
            putInt("VERSION", 2); putBoolean("ADD_ACCOUNT", false); putString("SUPPORT_EMAIL", "help@corp.example")
            putParcelableArray("ACCOUNTS", arrayOf(preset))
        }
        shadowOf(SignedIn.app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(config)
        val list = start()
        assertTrue(list is ListAccountLoginActivity)
        val rows = list.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.waitFor("the preset account") { rows.childCount == 1 }
        assertEquals(server.url, rows.getChildAt(0).findViewById<TextView>(R.id.account_url).text.toString())
        assertFalse(list.findViewById<View>(R.id.buttonAddAccount).isShown)
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** The accounts stored, read as the app reads them (off the main thread). */
        fun storedAccounts(): List<Account> {
            var accounts: List<Account>? = null
            accountsOf().getAccounts().subscribeOn(Schedulers.io()).subscribe { it -> accounts = it }
            SignedIn.waitFor("the stored accounts") { accounts != null }
            return accounts!!
        }

        /**
         * A fresh device, online as the login interactor checks before it starts a login. The account database is
         * a process-wide singleton (DbHelper), and so is the REST helper that keeps the first account it is given
         * (RestWrapper): each test starts with its own.
         */
        fun online() {
            DbHelper::class.java.getDeclaredField("dbInstance").apply { isAccessible = true }.set(null, null)
            RestWrapper.clear()
            val connectivity = SignedIn.app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** The account store of the app's graph, as the launcher gets it injected. */
        fun accountsOf(): AccountRepository {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
            AndroidInjection.inject(splash)
            return SplashActivity::class.java.getDeclaredField("accountRepository").apply { isAccessible = true }.get(splash) as AccountRepository
        }

        /** Starts the launcher, waits for the screen it routes to, opens that screen and prints it. */
        fun start(launch: Intent = Intent(SignedIn.app, SplashActivity::class.java)): Activity {
            Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
            var next: Intent? = null
            SignedIn.waitFor("the next screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
            val activity = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
            idle()
            println("SCREEN " + activity.javaClass.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))
            return activity
        }

        /** The texts a screen shows: shown text views' texts, and the hints of empty fields. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotEmpty() } ?: view.hint)?.toString()?.replace("\n", " / "))
            else -> emptyList()
        }
    }
}
