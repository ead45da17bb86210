/*
 * Signs in to a stub server as a cloud account and walks the profile tab of the home screen. The
 * first test opens the notifications feed from the options menu, checks the order of its rows and
 * checks the intent of a tapped row. The second seeds a push registration token and the server's
 * device record, flips a switch and waits for the save. Started activities are caught as intents
 * and built with Robolectric where the test must continue inside them.
 */
package net.obrino.jiraconnectandroid.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job M4, cloud only: the profile's notifications item, the feed of what others did on the user's issues, a row opens its issue; M3's cloud branch. */
@RunWith(RobolectricTestRunner::class)
class CloudNotificationsJobTest {
    private val server = StubServer().start()
    private val tls = Cloud.listen(server)

    @Before
    fun signIn() {
        Cloud.account(server)
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    /**
     * Polls until the activity has started another one. nextStartedActivity hands each intent out
     * once, so later calls see only newer starts.
     */
    private fun next(activity: android.app.Activity, what: String): Intent {
        var next: Intent? = null
        SignedIn.waitFor(what) { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun theFeedShowsWhatOthersDidAndOpensTheIssue() {
        val home = HomeScreen.start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_profile_branch
        // The test waits until the item exists and is visible before clicking it.
        SignedIn.waitFor("the notifications item") { shadowOf(home).optionsMenu?.findItem(net.obrino.jiraconnectandroid.profile.R.id.notifications)?.isVisible == true }
        shadowOf(home).clickMenuItem(net.obrino.jiraconnectandroid.profile.R.id.notifications)
        // Robolectric only records the start, so the feed is built by hand from the captured
        // intent.
        val feed = Robolectric.buildActivity(NotificationActivity::class.java, next(home, "the feed")).setup().get()
        val list = feed.findViewById<RecyclerView>(net.obrino.jiraconnectandroid.jiraconnect.R.id.list)
        SignedIn.waitFor("the rows") { HomeScreen.rows(list).any { "John Doe commented on DEMO-1" in it } }
        // newest first: the issue's creation, then the comment of yesterday
        assertEquals(listOf("created", "commented on"), HomeScreen.rows(list).map { it.substringAfter("John Doe ").substringBefore(" DEMO-1") })
        // Given the order asserted above, row 1 is the comment row.
        list.getChildAt(1).performClick()
        val issue = next(feed, "the issue")
        assertTrue(issue.component!!.className.endsWith("IssueDetailActivity"))
        assertEquals("DEMO-1", issue.getStringExtra("issueKey"))
    }

    /** M3 on a cloud site: the push settings are read from and saved to the shared notification host, keyed by the account id. */
    @Test
    fun pushSettingsOnACloudSiteAreSavedThroughTheNotificationService() {
        // The registration token must be in the default preferences before the home screen starts.
        // The device record is stored under that token together with the admin's account id.
        android.preference.PreferenceManager.getDefaultSharedPreferences(SignedIn.app).edit().putString("GCM_REGISTRATION_TOKEN", "token-1").commit()
        val key = "token-1" to server.data.user("admin")!!.accountId
        server.data.devices[key] = com.google.gson.JsonParser.parseString("""{"deviceId":"token-1","issueAssigned":true}""").asJsonObject
        val home = HomeScreen.start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_profile_branch
        // Flattens a view tree depth first, each view before its children.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val row = { all(home.window.decorView).firstOrNull { it.hasOnClickListeners() && "Push notifications" in HomeScreen.texts(it) } }
        SignedIn.waitFor("the push notifications row") { row() != null }
        row()!!.performClick()
        // Finds the Switch inside the toggle widget whose texts include the given name.
        fun switch(name: String) = all(home.window.decorView).filterIsInstance<net.obrino.jiraconnectandroid.profile.core.toggle.TogglePreferenceWidget>()
            .firstOrNull { name in HomeScreen.texts(it) }?.findViewById<android.widget.Switch>(R.id.toggle_preference_switch)
        SignedIn.waitFor("the device's settings") { switch("Issue assigned")?.isChecked == true }
        // The seeded record holds only issueAssigned, so issueCreated shows as off.
        assertEquals(false, switch("Issue created")!!.isChecked)

        switch("Issue created")!!.performClick()
        // After the tap, the server's record under the same key must hold issueCreated as true.
        // The save also writes a url field into it.
        SignedIn.waitFor("the saved setting") { server.data.devices.getValue(key)["issueCreated"]?.asBoolean == true }
        assertEquals("stand-in.atlassian.net", server.data.devices.getValue(key)["url"].asString)
    }
}
