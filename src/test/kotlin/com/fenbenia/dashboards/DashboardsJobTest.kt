/*
 * Drives the Home screen's Dashboards tab and the dashboard screen under Robolectric against a
 * StubServer that each test instance starts itself. SignedIn.account signs an account in against
 * that server before each test, and the server is stopped after. dashboardsTab builds HomeActivity
 * and switches the bottom navigation to the dashboards branch. openDashboard then taps a
 * dashboard, takes the intent the app started and builds DashboardsActivity from it while frames
 * are paused. Tests change the stub's data (preferences, projects, component names, gadget prefs)
 * before opening a screen, then wait on the shown texts or on the server's state.
 */
package com.fenbenia.dashboards

import android.webkit.WebView
import com.fenbenia.testing.Compose
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URI
import java.time.Duration
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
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
import stubserver.Project
import stubserver.StubServer

/** Jobs J1-J3: the Home Dashboards tab, its picker and a dashboard with its gadgets. */
@RunWith(RobolectricTestRunner::class)
class DashboardsJobTest {
    /**
     * Started when the test instance is built, so each test gets its own server with fresh data.
     * stop() shuts it down afterwards.
     */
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
        // Setting selectedItemId runs the same selection path as a tap, so the tab opens as if the
        // user had picked it.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_dashboards_branch
        return home
    }

    /** Picks the dashboard in the tab and opens the screen the app starts for it. */
    private fun openDashboard(name: String): DashboardsActivity {
        val home = dashboardsTab()
        Compose.click(name)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued, so the next line can take it with nextStartedActivity.
        Compose.waitUntil("the dashboard screen") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        // Checks that the tap really started DashboardsActivity before the activity is built from
        // that intent.
        assertEquals(DashboardsActivity::class.java.name, intent.component?.className)
        // a gadget's spinning refresh icon asks for frames without end: setup() would idle through them for ever
        ShadowChoreographer.setPaused(true)
        try {
            return Robolectric.buildActivity(DashboardsActivity::class.java, intent).setup().get()
        } finally {
            // Unpausing in finally restores the Choreographer even if setup throws, so the test's
            // later waits still get frames.
            ShadowChoreographer.setPaused(false)
            ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) // the paused frame
        }
    }

    @Test
    fun pickerListsDashboardsAndStarsOne() {
        dashboardsTab()
        Compose.waitFor("System Dashboard")
        // The dashboard is starred by clicking the element next to "Web team" whose text is
        // "isFavorite = false", which is its star toggle.
        Compose.click(Compose.near("Web team", "isFavorite = false"))
        Compose.waitUntil("the star stored") {
            // The stars are stored as a JSON preference on the admin user, and the check looks for
            // the quoted id 10010 in it.
            server.data.users.first { it.name == "admin" }.preferences["fenbenia.dashboards.settings"]?.contains("\"10010\"") == true
        }
        Compose.waitFor("STARRED")
        val shown = Compose.texts()
        // After the star, Web team moves under STARRED and the rest stays under ALL DASHBOARDS.
        // The isFavorite texts are dropped, so only the headers and names are compared, in order.
        assertEquals(listOf("STARRED", "Web team", "ALL DASHBOARDS", "System Dashboard"), shown.filterNot { it.startsWith("isFavorite") })
    }

    @Test
    fun starringAfterAFailedReadOfTheStarsKeepsTheOthers() {
        val key = "fenbenia.dashboards.settings"
        // The user's existing stars, dashboard 10000 with an order of 1, are set before the tab
        // loads.
        val stars = """{"starred":["10000"],"order":1}"""
        server.data.users.first { it.name == "admin" }.preferences[key] = stars
        dashboardsTab()
        Compose.waitFor("STARRED")
        // the server is out of reach for a while: the star fails, and so does the read of the stars after it
        val port = URI(server.url).port
        server.stop()
        Compose.click(Compose.near("Web team", "isFavorite = false"))
        // No STARRED header and no filled star means the app has shown the failed read and is not
        // keeping the earlier stars on screen.
        Compose.waitUntil("the failed read") { "STARRED" !in Compose.texts() && Compose.find("isFavorite = true") == null }
        // back on the same address with the stars it had; the user stars the dashboard again
        val back = StubServer(port).start()
        try {
            val admin = back.data.users.first { it.name == "admin" }
            // The new server starts with its own data, so the earlier stars are put back on its
            // admin user.
            admin.preferences[key] = stars
            Compose.click(Compose.near("Web team", "isFavorite = false"))
            // Waits for any change to the preference. The exact value then shows that 10010 was
            // added to the stars read back, and that 10000 and the order were kept and not
            // overwritten by the new star alone.
            Compose.waitUntil("the star stored") { admin.preferences[key] != stars }
            assertEquals("""{"starred":["10000","10010"],"order":1}""", admin.preferences[key])
        } finally {
            back.stop()
        }
    }

    @Test
    fun dashboardShowsItsNativeGadgets() {
        openDashboard("System Dashboard")
        // The expected numbers come from the stub's DEMO issues, so the test follows the stub's
        // data and not fixed counts.
        val demo = server.data.issues.filter { it.project.key == "DEMO" }
        // issue statistics, pie chart, two-dimensional statistics, filter results (its row), activity stream
        Compose.waitFor("Issue Statistics: Demo Project")
        Compose.waitFor("Total: ${demo.size}")
        Compose.waitFor("Two Dimensional Filter Statistics: Demo bugs")
        val bug = demo.single { it.type.name == "Bug" }
        Compose.waitFor(bug.summary, exact = true)
        // Scrolling to an activity stream entry brings the lower gadgets into view.
        Compose.scrollTo("created DEMO-")
        val open = demo.count { it.status.name == "Open" }
        // The text right after the "Open" label must equal the number of DEMO issues whose status
        // is Open.
        assertEquals("$open", Compose.texts().let { it[it.indexOf("Open") + 1] })
    }

    @Test
    fun pieChartOfAProjectWithoutIssuesFinishesItsLoad() {
        val admin = server.data.users.first { it.name == "admin" }
        // A project with id 10003 and no issues, reusing the first project's issue types.
        val mobile = Project("10003", "MOB", "Mobile App", admin, server.data.projects.first().issueTypes)
        server.data.projects += mobile
        // Points the system dashboard's pie chart at the empty project by its id.
        server.data.dashboards.first { it.id == "10000" }.gadgets.first { it.title == "Pie Chart" }.prefs["id"] = mobile.id
        openDashboard("System Dashboard")
        Compose.waitFor("Total: 0", exact = true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the refresh icon's last turn after the load
        // the pie's footer (its refresh icon, then the time of the load) shows the time, as the first gadget's does
        Compose.waitUntil("the pie's load finished") {
            // getOrNull keeps the check false, rather than throwing, while the pie's footer is not
            // yet shown. The text two places after "Total: 0" must match the text after the first
            // "updated".
            Compose.texts().let { it.getOrNull(it.indexOf("Total: 0") + 2) == it[it.indexOf("updated") + 1] }
        }
    }

    @Test
    fun statisticsRowOfAComponentWithAPlusSignOpensItsIssues() {
        // The "+" in the name means the row's search has to quote the name for the JQL to come out
        // exactly as component = "C++".
        server.data.projects.first { it.key == "DEMO" }.components.first { it.name == "Backend" }.name = "C++"
        // Switches the Issue Statistics gadget to group by components, so the renamed component
        // shows as a row.
        server.data.dashboards.first { it.id == "10000" }.gadgets.first { it.title == "Issue Statistics" }.prefs["statType"] = "components"
        openDashboard("System Dashboard")
        Compose.click("C++", exact = true)
        val search = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity", search.component?.className)
        // The search screen receives an IssueFilter under "filter", and its JQL quotes the
        // component name.
        assertEquals("component = \"C++\"", search.getParcelableExtra<IssueFilter>("filter")?.jql)
    }

    @Test
    fun gadgetWhoseFilterIsGoneSaysSo() {
        // A filter id that the stub has no filter for.
        server.data.dashboards.first { it.id == "10000" }.gadgets.first { it.title.startsWith("Two Dimensional") }.prefs["filterId"] = "filter-99999"
        openDashboard("System Dashboard")
        // The expected error text is read from the dashboards module's resources and not written
        // out here.
        val failed = RuntimeEnvironment.getApplication().getString(com.fenbenia.dashboards.R.string.failure_error_message)
        // The text right after the gadget's title must be the error message.
        Compose.waitUntil("the gadget's error") { Compose.texts().let { it.getOrNull(it.indexOf("Two Dimensional Filter Statistics") + 1) } == failed }
    }

    @Test
    fun otherGadgetShowsAsWebPage() {
        val screen = openDashboard("System Dashboard")
        Compose.scrollTo("Road Map")
        lateinit var web: WebView
        // The view tree is searched on every pass of the wait, until the gadget's WebView exists.
        Compose.waitUntil("the web gadget") { findWeb(screen.window.decorView)?.also { web = it } != null }
        val url = shadowOf(web).lastLoadedUrl
        // The URL must start with the server's gadget servlet path and must name the road map
        // gadget's xml file.
        assertTrue(url, url.startsWith(server.url + "/plugins/servlet/gadgets/ifr?") && url.contains("road-map-gadget.xml"))
    }

    /**
     * Searches depth-first. It returns the view itself if it is a WebView, otherwise the first
     * match among its children in order, otherwise null.
     */
    private fun findWeb(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }
}
