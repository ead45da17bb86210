package com.fenbenia.dashboards

import android.webkit.WebView
import com.fenbenia.testing.Compose
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.obrino.jiraconnectandroid.home.HomeActivity
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer

/** Jobs J1-J3: the Home Dashboards tab, its picker and a dashboard with its gadgets. */
@RunWith(RobolectricTestRunner::class)
class DashboardsJobTest {
    private val server = StubServer().start()

    @Before
    fun signIn() {
        Compose.install()
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    private fun dashboardsTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_dashboards_branch
        return home
    }

    /** Picks the dashboard in the tab and opens the screen the app starts for it. */
    private fun openDashboard(name: String): DashboardsActivity {
        val home = dashboardsTab()
        Compose.click(name)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Compose.waitUntil("the dashboard screen") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(DashboardsActivity::class.java.name, intent.component?.className)
        // a gadget's spinning refresh icon asks for frames without end: setup() would idle through them for ever
        ShadowChoreographer.setPaused(true)
        try {
            return Robolectric.buildActivity(DashboardsActivity::class.java, intent).setup().get()
        } finally {
            ShadowChoreographer.setPaused(false)
            ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) // the paused frame
        }
    }

    @Test
    fun pickerListsDashboardsAndStarsOne() {
        dashboardsTab()
        Compose.waitFor("System Dashboard")
        Compose.click(Compose.near("Web team", "isFavorite = false"))
        Compose.waitUntil("the star stored") {
            server.data.users.first { it.name == "admin" }.preferences["fenbenia.dashboards.settings"]?.contains("\"10010\"") == true
        }
        Compose.waitFor("STARRED")
        val shown = Compose.texts()
        assertEquals(listOf("STARRED", "Web team", "ALL DASHBOARDS", "System Dashboard"), shown.filterNot { it.startsWith("isFavorite") })
    }

    @Test
    fun dashboardShowsItsNativeGadgets() {
        openDashboard("System Dashboard")
        val demo = server.data.issues.filter { it.project.key == "DEMO" }
        // issue statistics, pie chart, two-dimensional statistics, filter results (its row), activity stream
        Compose.waitFor("Issue Statistics: Demo Project")
        Compose.waitFor("Total: ${demo.size}")
        Compose.waitFor("Two Dimensional Filter Statistics: Demo bugs")
        val bug = demo.single { it.type.name == "Bug" }
        Compose.waitFor(bug.summary, exact = true)
        Compose.scrollTo("created DEMO-")
        val open = demo.count { it.status.name == "Open" }
        assertEquals("$open", Compose.texts().let { it[it.indexOf("Open") + 1] })
    }

    @Test
    fun gadgetWhoseFilterIsGoneSaysSo() {
        server.data.dashboards.first { it.id == "10000" }.gadgets.first { it.title.startsWith("Two Dimensional") }.prefs["filterId"] = "filter-99999"
        openDashboard("System Dashboard")
        val failed = RuntimeEnvironment.getApplication().getString(com.fenbenia.dashboards.R.string.failure_error_message)
        Compose.waitUntil("the gadget's error") { Compose.texts().let { it.getOrNull(it.indexOf("Two Dimensional Filter Statistics") + 1) } == failed }
    }

    @Test
    fun otherGadgetShowsAsWebPage() {
        val screen = openDashboard("System Dashboard")
        Compose.scrollTo("Road Map")
        lateinit var web: WebView
        Compose.waitUntil("the web gadget") { findWeb(screen.window.decorView)?.also { web = it } != null }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "/plugins/servlet/gadgets/ifr?") && url.contains("road-map-gadget.xml"))
    }

    private fun findWeb(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }
}
