package net.obrino.jiraconnectandroid.home

import android.app.NotificationManager
import android.content.Intent
import com.activeandroid.Model
import com.activeandroid.query.Select
import com.google.firebase.messaging.RemoteMessage
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.fcm.FCMService
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import net.obrino.jiraconnectandroid.model.Assignee
import net.obrino.jiraconnectandroid.model.Component
import net.obrino.jiraconnectandroid.model.Version
import net.obrino.jiraconnectandroid.testing.SignedIn
import net.obrino.jiraconnectandroid.utils.CachingIntentService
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
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("device@fcm")
            .addData("message", "DEMO-1 was assigned to you").addData("issueKey", "DEMO-1").addData("profileId", "1").build())

        val notification = shadowOf(SignedIn.app.getSystemService(NotificationManager::class.java)).getNotification(FCMService.NOTIFICATION_ID)
        assertEquals("DEMO-1 was assigned to you", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("DEMO-1", tap.getStringExtra("issueKey"))

        // a push without a profile id: the launcher routes as for an unknown profile, to the account list
        service.onMessageReceived(RemoteMessage.Builder("device@fcm").addData("message", "DEMO-2 was updated").addData("issueKey", "DEMO-2").build())
        val untargeted = shadowOf(shadowOf(SignedIn.app.getSystemService(NotificationManager::class.java)).getNotification(FCMService.NOTIFICATION_ID).contentIntent).savedIntent
        assertTrue(StartJobTest.start(untargeted) is ListAccountLoginActivity)

        // past the login that the launcher runs for the push's account, Home gets the issue key and opens it
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(SignedIn.app, HomeActivity::class.java)
            .putExtra("issueKey", tap.getStringExtra("issueKey"))).setup().get()
        var next: Intent? = null
        SignedIn.waitFor("the issue") { next = shadowOf(home).nextStartedActivity; next != null }
        assertTrue(next!!.component!!.className.endsWith("IssueDetailActivity"))
        assertEquals("DEMO-1", next!!.getStringExtra("issueKey"))
    }

    @Test
    fun aNewTokenRegistersTheDevice() {
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("token-1")
        SignedIn.waitFor("the registration") { server.data.devices.containsKey("token-1" to "admin") }
    }

    @Test
    fun homeCachesTheServersProjectsForOfflineUse() {
        // a device on Wi-Fi
        val connectivity = SignedIn.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        })
        HomeScreen.start()
        val cached = { com.activeandroid.query.Select().all().from(net.obrino.jiraconnectandroid.model.Project::class.java)
            .execute<net.obrino.jiraconnectandroid.model.Project>().map { it.key }.sorted() }
        SignedIn.waitFor("the cached projects") { cached() == server.data.projects.map { it.key }.sorted() }
        // the services Home started for a project's versions, components and assignees, run as the system runs them
        generateSequence { shadowOf(SignedIn.app).nextStartedService }.filter { it.getBundleExtra("bundle")?.getString("projectKey") == "DEMO" }
            .toList().forEach { Robolectric.buildIntentService(CachingIntentService::class.java, it).create().handleIntent() }
        fun <T : Model> names(type: Class<T>, name: (T) -> String) = Select().all().from(type).execute<T>().map(name).sorted()
        val demo = server.data.project("DEMO")!!
        assertEquals(demo.versions.map { it.name }.sorted(), names(Version::class.java) { it.name })
        assertEquals(demo.components.map { it.name }.sorted(), names(Component::class.java) { it.name })
        assertEquals(server.data.users.map { it.name }.sorted(), names(Assignee::class.java) { it.name })
    }
}
