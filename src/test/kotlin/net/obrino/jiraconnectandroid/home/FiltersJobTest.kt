package net.obrino.jiraconnectandroid.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Jobs C4 and C6: the Filters tab lists the starred, built-in and all saved filters of the server; a star is set on
 * the server; a filter, or a built-in list, opens the issue search with its issues.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersJobTest {
    private val server = StubServer().start()
    private val admin get() = server.data.user("admin")!!
    private lateinit var home: HomeActivity
    private val filters: RecyclerView get() = HomeScreen.list(home, R.id.list)

    @Before
    fun signIn() {
        SignedIn.account(server)
        home = HomeScreen.start()
        home.findViewById<View>(R.id.home_filters_branch).performClick()
        SignedIn.waitFor("the filters") { rows(filters).any { "Demo bugs" in it } }
    }

    @After
    fun stop() = server.stop()

    /** The keys the issue list shows. */
    private fun shownKeys(): List<String> {
        val list = HomeScreen.list(home, R.id.issue_search_list)
        return rows(list).mapNotNull { Regex("[A-Z]+-\\d+").find(it)?.value }
    }

    private fun row(text: String) = (0 until filters.childCount).map { filters.getChildAt(it) }.first { HomeScreen.texts(it).contains(text) }

    @Test
    fun aStarIsSetOnTheServerAndTheFilterOpensItsIssues() {
        assertEquals(listOf("Starred", "My open issues"), rows(filters).take(2))
        row("Demo bugs").findViewById<View>(R.id.star).performClick()
        SignedIn.waitFor("the star on the server") { admin in server.data.filters.single { it.name == "Demo bugs" }.favouredBy }
        SignedIn.waitFor("the starred section") { rows(filters).take(3) == listOf("Starred", "My open issues", "Demo bugs") }

        tap(filters, "Demo bugs")
        SignedIn.waitFor("the filter's issues") { home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { shownKeys() == listOf("DEMO-1") } == true }
    }

    @Test
    fun aBuiltInListShowsTheIssuesReportedByMe() {
        tap(filters, "Reported by me")
        val reported = server.data.issues.filter { it.reporter == admin }.map { it.key }.toSet()
        SignedIn.waitFor("the issues $reported") { home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { shownKeys().toSet() == reported } == true }
    }
}
