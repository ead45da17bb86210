/*
 * Signs in to a stub server as a cloud account, starts the home screen, opens the filters tab and
 * drives the list as a user would. Every step waits on a polled condition because loading is
 * asynchronous. One test checks a star against the server's data and then opens the filter's
 * issues. The other adds users while the issue list is open and counts the assignee picker's rows.
 */
package net.obrino.jiraconnectandroid.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job C4 on a cloud site: the Filters tab reads the paged filter search, a star goes through the cloud favourite path, a filter opens its issues. */
@RunWith(RobolectricTestRunner::class)
class CloudFiltersJobTest {
    /**
     * Each test instance gets a new server, started at construction. Cloud.listen puts a second
     * listener over it, and both are stopped after each test.
     */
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

    private lateinit var home: HomeActivity
    /**
     * This is a getter rather than a stored value because home is only assigned inside each test.
     */
    private val filters: RecyclerView get() = HomeScreen.list(home, R.id.list)

    @Test
    fun aStarIsSetOnTheCloudSiteAndTheFilterOpensItsIssues() {
        val admin = server.data.user("admin")!!
        home = HomeScreen.start()
        home.findViewById<View>(R.id.home_filters_branch).performClick()
        SignedIn.waitFor("the filters") { rows(filters).any { "Demo bugs" in it } }
        assertEquals(listOf("Starred", "My open issues"), rows(filters).take(2))
        val row = (0 until filters.childCount).map { filters.getChildAt(it) }.first { "Demo bugs" in HomeScreen.texts(it) }
        row.findViewById<View>(R.id.star).performClick()
        // The star counts only once the server's copy of the filter lists the admin in favouredBy.
        SignedIn.waitFor("the star on the server") { admin in server.data.filters.single { it.name == "Demo bugs" }.favouredBy }
        SignedIn.waitFor("the starred section") { rows(filters).take(3) == listOf("Starred", "My open issues", "Demo bugs") }

        tap(filters, "Demo bugs")
        SignedIn.waitFor("the filter's issues") {
            // Issue keys are pulled out of the row texts with a pattern. The list may not exist
            // yet, hence the null-safe call and the comparison with true.
            home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { list -> rows(list).mapNotNull { Regex("[A-Z]+-\\d+").find(it)?.value } == listOf("DEMO-1") } == true
        }
    }

    @Test
    fun aRowActionOffersEveryAssignableUserOfALargeSite() {
        home = HomeScreen.start()
        home.findViewById<View>(R.id.home_filters_branch).performClick()
        SignedIn.waitFor("the filters") { rows(filters).any { "Demo bugs" in it } }
        tap(filters, "Demo bugs")
        val issues = { home.findViewById<RecyclerView?>(R.id.issue_search_list) }
        SignedIn.waitFor("the filter's issue") { issues()?.let { list -> rows(list).any { "DEMO-1" in it } } == true }
        // more users than the server's default page of 50
        repeat(60) { server.data.users.add(stubserver.User("user$it", "user$it", "User $it", "user$it@example.com", emptyList())) }
        // The users were added after the issue list loaded, so the picker has to fetch them when
        // it opens.
        issues()!!.getChildAt(0).findViewById<View>(R.id.issue_search_item_action_assignee).performClick()
        // The picker is looked up again on each poll because its dialog may not exist yet.
        val picker = { (home.supportFragmentManager.findFragmentByTag("pickerFragmentTag") as androidx.fragment.app.DialogFragment?)
            ?.dialog?.findViewById<RecyclerView>(net.obrino.jiraconnectandroid.core.R.id.pickerList) }
        // every user, after the unassigned entry
        SignedIn.waitFor("every assignable user") { picker()?.adapter?.itemCount == server.data.users.size + 1 }
    }
}
