package net.obrino.jiraconnectandroid.home

import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.project.Views
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job C5: the "Issues" tab of a project's details, the built-in lists narrowed to the project. */
@RunWith(RobolectricTestRunner::class)
class ProjectIssuesJobTest {
    private val server = StubServer().start()

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theIssuesTabListsTheProjectsOpenIssues() {
        val details = Views.projectDetails("Website")
        Views.tab(details, "Issues")
        Views.clickText(details, "Open issues")
        val search = Views.next(details, OuterFragmentActivity::class.java)
        val open = server.data.issues.filter { it.project.key == "WEB" && it.resolution == null }.map { it.key }.toSet()
        SignedIn.waitFor("the issues $open") {
            search.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { list -> rows(list).mapNotNull { Regex("[A-Z]+-\\d+").find(it)?.value }.toSet() == open } == true
        }
    }
}
