/*
 * Runs the profile's site switch under Robolectric: a StubServer and the TLS listener from
 * Cloud.listen answer as the cloud hosts, and Cloud.account stores a signed-in cloud account
 * before the home screen opens on its profile tab. The test picks another site in the Compose UI
 * and waits for the restart intent aimed at the launcher. It then checks that the stored account
 * points at the picked site and replays that intent, so the launcher logs in again up to the
 * licence refusal.
 */
package net.obrino.jiraconnectandroid.profile

import android.content.Intent
import com.fenbenia.testing.Compose
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.obrino.jiraconnectandroid.home.HomeScreen
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** N1's cloud-only branch: the profile offers the user's other cloud sites and switches the account to the one picked. */
@RunWith(RobolectricTestRunner::class)
class ProfileCloudJobTest {
    private val server = StubServer().start()
    /**
     * Created at construction on top of the server above; stop() closes it before the server.
     */
    private val tls = Cloud.listen(server)

    @Before
    fun signIn() {
        Compose.install()
        // Resets the account database and REST helper, so the account that Cloud.account stores
        // lands in a new database.
        StartJobTest.online()
        Cloud.account(server)
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    @Test
    fun switchingToAnotherSiteRestartsTheAppOnThatSite() {
        val home = HomeScreen.start()
        home.findViewById<BottomNavigationView>(net.obrino.jiraconnectandroid.home.R.id.bottomNavigationView).selectedItemId =
            net.obrino.jiraconnectandroid.home.R.id.home_profile_branch
        Compose.click("select site")
        Compose.waitFor("Choose a site")
        Compose.click("other-site", exact = true)

        var restart: Intent? = null
        SignedIn.waitFor("the restart") {
            // Other activities may start first; only an intent for SplashActivity is kept, and the
            // elvis keeps an earlier match when a later poll finds none.
            restart = shadowOf(SignedIn.app).nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } ?: restart
            restart != null
        }
        // single requires exactly one stored account flagged isLast, and that is the account the
        // switch rewrote.
        val account = StartJobTest.storedAccounts().single { it.isLast }
        assertEquals("https://other-site.atlassian.net", account.url)
        assertEquals("other-site", account.siteName)
        // the launcher logs the account in on the new site, up to the licence check (the cloud relay refuses)
        ShadowToast.reset()
        Robolectric.buildActivity(SplashActivity::class.java, restart).setup()
        SignedIn.waitFor("the licence refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(SignedIn.app.getString(net.obrino.jiraconnectandroid.jiraconnect.R.string.check_enterprise_failure),
            ShadowToast.getTextOfLatestToast())
        // After the refusal the launcher starts no further screen.
        assertNull(shadowOf(SignedIn.app).nextStartedActivity)
    }
}
