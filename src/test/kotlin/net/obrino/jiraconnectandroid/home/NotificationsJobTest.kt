/*
 * Tests the push service, the route from a notification to its issue, device registration and the
 * caching Home does when it starts, all against a stub server. Push messages are built as
 * RemoteMessage data and passed straight to a service built by Robolectric. The posted
 * notification is read from the shadow NotificationManager by the service's notification id, and
 * the intent saved in its PendingIntent is inspected. Caching is checked in the ActiveAndroid
 * Project table and through CacheUtilities, after the CachingIntentService intents that Home
 * started have been run by hand, because Robolectric only records started services.
 */
package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import com.activeandroid.query.Select
import com.google.firebase.messaging.RemoteMessage
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.fcm.FCMService
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.model.Project
import net.obrino.jiraconnectandroid.testing.SignedIn
import net.obrino.jiraconnectandroid.utils.CacheUtilities
import net.obrino.jiraconnectandroid.utils.CachingIntentService
import org.json.JSONArray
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

/** Jobs M1 and M2 (the push service that the manifest declares) and M5 (metadata cached when Home starts). */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    private val server = StubServer().start()

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPushShowsANotificationThatOpensItsIssue() {
        // create() runs the service's onCreate. Messages are then delivered by calling
        // onMessageReceived directly.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("device@fcm")
            .addData("message", "DEMO-1 was assigned to you").addData("issueKey", "DEMO-1").addData("profileId", "1").build())

        // Reads the notification posted under the service's fixed id.
        val notification = shadowOf(SignedIn.app.getSystemService(NotificationManager::class.java)).getNotification(FCMService.NOTIFICATION_ID)
        assertEquals("DEMO-1 was assigned to you", shadowOf(notification).contentText)
        // savedIntent is the intent inside the notification's PendingIntent, the one a tap would
        // launch.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("DEMO-1", tap.getStringExtra("issueKey"))

        // a push without a profile id: the launcher routes as for an unknown profile, to the account list
        service.onMessageReceived(RemoteMessage.Builder("device@fcm").addData("message", "DEMO-2 was updated").addData("issueKey", "DEMO-2").build())
        // The second push is posted under the same id, so this reads the notification that
        // replaced the first.
        val untargeted = shadowOf(shadowOf(SignedIn.app.getSystemService(NotificationManager::class.java)).getNotification(FCMService.NOTIFICATION_ID).contentIntent).savedIntent
        // StartJobTest.start runs the launcher with that intent, and without a profile id it must
        // land on the account list.
        assertTrue(StartJobTest.start(untargeted) is ListAccountLoginActivity)

        // past the login that the launcher runs for the push's account, Home gets the issue key and opens it
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(SignedIn.app, HomeActivity::class.java)
            .putExtra("issueKey", tap.getStringExtra("issueKey"))).setup().get()
        var next: Intent? = null
        // Given an issueKey extra, Home starts the issue screen by itself. The wait polls Home's
        // queue of started activities for it.
        SignedIn.waitFor("the issue") { next = shadowOf(home).nextStartedActivity; next != null }
        // The started screen is matched by the end of its class name.
        assertTrue(next!!.component!!.className.endsWith("IssueDetailActivity"))
        assertEquals("DEMO-1", next!!.getStringExtra("issueKey"))
    }

    @Test
    fun aNewTokenRegistersTheDevice() {
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("token-1")
        // The server keys a registered device by the pair of token and user name.
        SignedIn.waitFor("the registration") { server.data.devices.containsKey("token-1" to "admin") }
    }

    @Test
    fun homeCachesTheServersProjectsForOfflineUse() {
        // Online is set before Home starts, so Home caches. The same helper is kept to open the
        // create screen and go offline later.
        val screen = CreateScreen().apply { online(true) }
        HomeScreen.start()
        // A lambda, so the Project table is queried afresh on each poll.
        val cached = { Select().all().from(Project::class.java).execute<Project>().map { it.key }.sorted() }
        // Sorted keys make the order of caching irrelevant, but every server project, and no
        // other, must be stored.
        SignedIn.waitFor("the cached projects") { cached() == server.data.projects.map { it.key }.sorted() }
        // every service Home started for a project's versions, components and assignees, run as the system runs them
        generateSequence { shadowOf(SignedIn.app).nextStartedService }.filter { it.component?.className == CachingIntentService::class.java.name }
            .toList().forEach { Robolectric.buildIntentService(CachingIntentService::class.java, it).create().handleIntent() }

        // offline, the create screen's assignee picker lists the project's users from the cache
        screen.openCreateScreen("Demo Project", "Task")
        // The device goes offline only after the create screen is open, so the assignee picker has
        // to fall back on cached users.
        screen.online(false)
        screen.editText(screen.field("Assignee")!!).performClick()
        val picker = screen.next<Activity>().first
        // containsAll allows extra rows but requires every server user's display name.
        SignedIn.waitFor("the cached users") { HomeScreen.texts(picker.window.decorView).containsAll(server.data.users.map { it.displayName }) }
        for (project in server.data.projects) {
            // Parses a cached JSON array and returns the name of each of its objects, sorted.
            fun names(json: String?) = JSONArray(json).let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("name") }.sorted() }
            // For every server project, the cached versions and components must match the server's
            // by name, in any order.
            assertEquals(project.versions.map { it.name }.sorted(), names(CacheUtilities.getVersionsCache(project.key)))
            assertEquals(project.components.map { it.name }.sorted(), names(CacheUtilities.getComponentsCache(project.key)))
        }
    }
}
