/*
 * Robolectric tests of the account list, of re-login after the server refuses a session, and of
 * log out, each starting the program with accounts already stored. Each test starts a fresh stub
 * server and prepares the device through `SignedIn.device` and `StartJobTest.online`. Accounts are
 * upserted through `accountsOf()` and awaited before `start()` opens the list. From there the
 * tests click rows and buttons and check the intents the activities start. They read the toasts
 * after a login attempt and the accounts left in storage.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.obrino.jiraconnectandroid.home.HomeActivity
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.accountsOf
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.start
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest.Companion.storedAccounts
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Jobs A8 (several accounts on ListAccountLoginActivity), A9 (re-login after a 401) and A10 (log out), from the
 * program's start with stored accounts.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsJobTest {
    /**
     * Assigned in `setUp`, so each test gets a new server, and `tearDown` stops it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.device()
        StartJobTest.online()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun accountListPicksAddsAndDeletesAccounts() {
        SignedIn.account(server)
        // A second account for jdoe on the same server URL, stored and awaited before the list
        // starts so that it shows up as a row.
        SignedIn.await("a second account", accountsOf().upsertCompletable(Account(0, "jdoe", server.url, null, 1, false, false)))
        val list = start()
        val rows = list.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.waitFor("two rows") { rows.childCount == 2 }
        // Returns the visible row whose account_name text equals the name; `first` throws if no
        // row matches.
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.account_name).text.toString() == name }

        // pick: an account without auto-login opens the login form with it
        row("Ada Admin").findViewById<View>(R.id.foreground).performClick()
        // `peekNextStartedActivity` leaves the intent in place, so the next line can still take it
        // with `nextStartedActivity`.
        SignedIn.waitFor("the login form") { shadowOf(list).peekNextStartedActivity() != null }
        val picked = shadowOf(list).nextStartedActivity
        assertEquals(SingleAccountLoginActivity::class.java.name, picked.component!!.className)
        // The picked Account travels in the "account_extras" extra, and its username must be the
        // stored one.
        assertEquals("admin", picked.getParcelableExtra<Account>("account_extras")!!.username)
        // the form shows the account, and its password logs it in as far as the licence check
        val form = Robolectric.buildActivity(SingleAccountLoginActivity::class.java, picked).setup().get()
        SignedIn.waitFor("the credentials") { form.findViewById<View>(R.id.credentials_container).isShown }
        assertEquals(server.url, form.findViewById<EditText>(R.id.editUrl).text.toString())
        assertEquals("admin", form.findViewById<EditText>(R.id.editUserName).text.toString())
        form.findViewById<EditText>(R.id.editPassword).setText("admin")
        // Clears earlier toasts so that the wait below reacts only to the toast from this login.
        ShadowToast.reset()
        form.findViewById<View>(R.id.buttonLogin).performClick()
        SignedIn.waitFor("the licence refusal") { ShadowToast.getTextOfLatestToast() != null }
        // Logging in with the right password gets as far as the licence check, which the stub
        // server refuses with this message.
        assertEquals(form.getString(R.string.check_enterprise_failure), ShadowToast.getTextOfLatestToast())

        // add: an empty login form
        list.findViewById<View>(R.id.buttonAddAccount).performClick()
        // The add button starts an activity without "account_extras", which gives an empty form.
        assertFalse(shadowOf(list).nextStartedActivity.hasExtra("account_extras"))

        // delete: the row goes at once, the account when the undo bar has gone
        row("jdoe").findViewById<View>(R.id.action_delete).performClick()
        // The adapter drops the row at once, before the account is removed from storage.
        SignedIn.waitFor("one row") { rows.adapter!!.itemCount == 1 }
        SignedIn.waitFor("the account deleted") {
            // Each poll moves the main looper on by one second, so the undo bar's time runs out
            // and the deletion reaches storage.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); storedAccounts().size == 1
        }
        assertEquals("admin", storedAccounts().single().username)
    }

    /** A8: deleting one row and then the row below it removes those two rows, not another one. */
    @Test
    fun deletingTwoRowsOneAfterTheOtherRemovesThoseTwo() {
        SignedIn.account(server)
        SignedIn.await("a second account", accountsOf().upsertCompletable(Account(0, "jdoe", server.url, null, 1, false, false)))
        SignedIn.await("a third account", accountsOf().upsertCompletable(Account(0, "jroe", server.url, null, 1, false, false)))
        val list = start()
        val rows = list.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.waitFor("three rows") { rows.childCount == 3 }
        // Sorting by `top` puts the rows in screen order, and leaving out Ada Admin keeps the
        // other two rows, first and second.
        val others = (0 until rows.childCount).map { rows.getChildAt(it) }.sortedBy { it.top }
            .filter { it.findViewById<TextView>(R.id.account_name).text.toString() != "Ada Admin" }
        others[0].findViewById<View>(R.id.action_delete).performClick()
        // This click goes to a view captured before the first deletion, so the adapter must work
        // out the row's current position.
        others[1].findViewById<View>(R.id.action_delete).performClick()
        val adapter = rows.adapter as AccountListAdapter
        assertEquals(listOf("admin"), (0 until adapter.itemCount).map { adapter.getItem(it).username })
    }

    @Test
    fun aCloudAccountPickedGoesToTheWebLogin() {
        // A single stored account whose URL is on atlassian.net and whose last flag is true.
        SignedIn.await("a cloud account", accountsOf().upsertCompletable(Account(0, "ada", "https://demo.atlassian.net", null, 1, false, true)))
        val list = start()
        val rows = list.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.waitFor("the row") { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.foreground).performClick()
        SignedIn.waitFor("the login form") { shadowOf(list).peekNextStartedActivity() != null }
        // Only the authType of the passed account is checked here, not which activity the intent
        // starts.
        assertEquals(2, shadowOf(list).nextStartedActivity.getParcelableExtra<Account>("account_extras")!!.authType)
    }

    @Test
    fun aRefusedSessionOpensTheReloginFormForTheAccount() {
        SignedIn.account(server)
        // Changing the password on the stub server makes it refuse the stored session when the
        // home screen makes its requests.
        server.data.user("admin")!!.password = "changed"
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        var relogin: Intent? = null
        SignedIn.waitFor("the re-login") {
            // `takeIf` keeps only intents that carry ReLogin_Tag, and `?: relogin` keeps an
            // earlier match, because each call to `nextStartedActivity` takes the intent off the
            // queue.
            relogin = shadowOf(SignedIn.app).nextStartedActivity?.takeIf { it.hasExtra(SingleAccountLoginActivity.ReLogin_Tag) } ?: relogin
            relogin != null
        }
        val form = Robolectric.buildActivity(SingleAccountLoginActivity::class.java, relogin).setup().get()
        SignedIn.waitFor("the credentials") { form.findViewById<View>(R.id.credentials_container).isShown }
        assertEquals("admin", form.findViewById<EditText>(R.id.editUserName).text.toString())
        // On re-login the URL field is shown but cannot be edited.
        assertFalse(form.findViewById<View>(R.id.editUrl).isEnabled)
        // the home screen's refused requests counted as failed logins; the user waits until the server forgets them
        server.data.user("admin")!!.failedLogins = 0
        form.findViewById<EditText>(R.id.editPassword).setText("changed")
        ShadowToast.reset()
        form.findViewById<View>(R.id.buttonLogin).performClick()
        SignedIn.waitFor("the licence refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(form.getString(R.string.check_enterprise_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutRestartsAtTheLauncherWithNoAccountLoggedIn() {
        SignedIn.account(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selects the profile tab through the home module's resource ids.
        home.findViewById<BottomNavigationView>(net.obrino.jiraconnectandroid.home.R.id.bottomNavigationView)
            .selectedItemId = net.obrino.jiraconnectandroid.home.R.id.home_profile_branch
        var logout: View? = null
        SignedIn.waitFor("the log-out button") {
            // The wait polls until the profile module's log-out button has been added to the view
            // tree.
            logout = home.findViewById(net.obrino.jiraconnectandroid.profile.R.id.profile_user_logout_button); logout != null
        }
        logout!!.performClick()
        var restart: Intent? = null
        SignedIn.waitFor("the launcher") {
            // The same take-and-keep pattern as the re-login wait, this time matching an intent
            // for SplashActivity.
            restart = shadowOf(SignedIn.app).nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } ?: restart
            restart != null
        }
        // After logging out, no stored account is marked as the last one logged in.
        assertTrue(storedAccounts().none { it.isLast })
    }
}
