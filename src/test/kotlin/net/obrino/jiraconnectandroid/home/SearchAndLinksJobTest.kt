/*
 * Drives global search and incoming view links end to end under Robolectric, against a server that
 * each test instance starts and signs in to before each test. Every test starts an activity, waits
 * in next for the Intent that activity launches, and builds the following screen by hand from that
 * Intent. The search helper goes to Home, clicks the search menu item, builds SearchActivity from
 * the captured Intent, waits for its search action and types the query into its SearchView. The
 * assertions read the extras and class names of captured Intents, the texts shown in lists and the
 * action bar title.
 */
package net.obrino.jiraconnectandroid.home

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.SearchView
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.search.SearchActivity
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsActivity
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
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

/** Jobs B5 (global search) and B6 (an issue, project or JQL link opened in the app). */
@RunWith(RobolectricTestRunner::class)
class SearchAndLinksJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and stop ends
     * it.
     */
    private val server = StubServer().start()

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    private fun next(from: android.app.Activity): Intent {
        var next: Intent? = null
        // Polls until some Intent turns up. Both the activity's shadow and the application's are
        // checked, because a screen may be started from either context. nextStartedActivity takes
        // the Intent off the queue, so successive calls return successive starts.
        SignedIn.waitFor("the next screen") { next = shadowOf(from).nextStartedActivity ?: shadowOf(SignedIn.app).nextStartedActivity; next != null }
        return next!!
    }

    /** Home, its search icon, then the query typed into the search field: the search screen. */
    private fun search(query: String): SearchActivity {
        val home = HomeScreen.start()
        shadowOf(home).clickMenuItem(net.obrino.shortcuts.R.id.search)
        // Robolectric only records the start, so the activity is built here from the captured
        // Intent and gets the same extras.
        val search = Robolectric.buildActivity(SearchActivity::class.java, next(home)).setup().get()
        // The search item may not be in the options menu right after setup, so the test waits for
        // it before reading it.
        SignedIn.waitFor("the search field") { shadowOf(search).optionsMenu?.findItem(net.obrino.jiraconnectandroid.core.R.id.action_search) != null }
        val field = shadowOf(search).optionsMenu.findItem(net.obrino.jiraconnectandroid.core.R.id.action_search).actionView as SearchView
        // The query is set without submitting it, so any results come from the field's text-change
        // handling alone.
        field.setQuery(query, false)
        return search
    }

    @Test
    fun searchFindsIssuesProjectsFiltersBoardsDashboardsAndAssets() {
        val search = search("o")
        val list = HomeScreen.list(search, net.obrino.jiraconnectandroid.core.R.id.list)
        val expected = listOf("Issues", "DEMO-1", "Projects", "Demo Project", "Filters", "Demo bugs", "Agile", "DEMO board",
            "Dashboards", "System Dashboard", "Assets", "MacBook 14")
        // The wait ends only when every expected label is contained in some row. Rows may hold
        // more text than the label and may come in any order.
        SignedIn.waitFor("results of each kind") { rows(list).let { all -> expected.all { e -> all.any { e in it } } } }
        HomeScreen.tap(list, "Demo Project")
        // Tapping Demo Project must start a screen whose projectKey extra is the project's key,
        // DEMO.
        assertEquals("DEMO", next(search).getStringExtra("projectKey"))
    }

    @Test
    fun aDashboardFoundBySearchOpensWithItsGadgets() {
        val search = search("System")
        HomeScreen.tap(HomeScreen.list(search, net.obrino.jiraconnectandroid.core.R.id.list), "System Dashboard")
        val board = Robolectric.buildActivity(DashboardsActivity::class.java, next(search)).setup().get()
        val gadgets = { HomeScreen.texts(board.findViewById(R.id.dashboards_container)) }
        SignedIn.waitFor("the dashboard's gadgets") { "Issue Statistics" in gadgets() }
        assertEquals("System Dashboard", board.supportActionBar!!.title)
    }

    @Test
    fun linksOpenTheIssueTheProjectAndTheJqlSearch() {
        // the launcher takes the link and hands it on past the login
        val link = "${server.url}/browse/DEMO-1"
        // The splash screen is launched as an ACTION_VIEW with the link as its data, and it must
        // pass the URL on unchanged as deepLink.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertEquals(link, next(splash).getStringExtra("deepLink"))

        fun open(url: String): Intent {
            // Each call builds a fresh Home with the link in the deepLink extra, as the splash
            // hands it on, and returns whatever Home starts.
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(SignedIn.app, HomeActivity::class.java).putExtra("deepLink", url)).setup().get()
            return next(home)
        }
        val issue = open(link)
        assertTrue(issue.component!!.className.endsWith("IssueDetailActivity"))
        assertEquals("DEMO-1", issue.getStringExtra("issueKey"))
        assertEquals("DEMO", open("${server.url}/browse/DEMO").getStringExtra("projectKey"))
        // The jql parameter is percent-encoded, with %20 for a space and %3D for '=', so the
        // filter must carry the decoded text project = WEB.
        val jql = open("${server.url}/issues/?jql=project%20%3D%20WEB")
        assertTrue(jql.component!!.className.endsWith("IssueSearchActivity"))
        assertEquals("project = WEB", jql.getParcelableExtra<IssueFilter>("issueFilter")!!.jql)
    }
}
