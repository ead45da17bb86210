/*
 * Runs the create flow against a stub server through helpers inherited from CreateScreen: open the
 * create screen, pick project and type, type into fields, tap create, then poll the server's data
 * for the new issue. The screen is reached directly, from a search row's menu, from a service-desk
 * queue's menu, or from the Home tile, where the project picker's refresh is checked. Each test
 * starts signed in and online, and one test switches the network off and on to follow a queued
 * creation.
 */
package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity
import net.obrino.jiraconnectandroid.project.Views
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Jobs E1 and E2: the Home "Create issue" tile (or a search row's "Create sub-task", or the create item of a
 * service-desk queue's issue list) opens the create screen; project, type and the required fields of the type's
 * create screen are filled, and the queued job posts the issue to the server, at once or, when the device is
 * offline, once the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class CreateIssueJobTest : CreateScreen() {
    /**
     * Each test instance gets a new stub server, stopped after each test.
     */
    private val server = StubServer().start()

    @Before
    fun signIn() {
        SignedIn.account(server)
        // Every test starts online because one test turns the network off.
        online(true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anIssueIsCreatedWithTheRequiredFieldsOfItsType() {
        openCreateScreen("Demo Project", "Task")
        type("Summary", "Write the user guide")
        tapCreate()
        waitFor("the issue on the server") { server.data.issues.any { it.summary == "Write the user guide" } }
        val issue = server.data.issues.single { it.summary == "Write the user guide" }
        assertEquals("DEMO" to "Task", issue.project.key to issue.type.name)
        // The reporter is the signed-in admin, not a field the test filled in.
        assertEquals("admin", issue.reporter.name)
    }

    @Test
    fun anEmptyRequiredFieldStopsTheCreation() {
        openCreateScreen("Website", "Bug")
        val before = server.data.issues.size
        // Summary stays empty, so the required-field check blocks the creation.
        tapCreate()
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast())
        // The create screen stays open and the server's issue count is unchanged.
        assertEquals(false, create.isFinishing)
        assertEquals(before, server.data.issues.size)
    }

    @Test
    fun anIssueCreatedOfflineIsSentWhenTheNetworkReturns() {
        openCreateScreen("Demo Project", "Bug")
        type("Summary", "Crash when offline")
        online(false)
        tapCreate()
        // A fixed two seconds pass offline, long enough for an immediate send to have shown up.
        val until = System.currentTimeMillis() + 2000
        waitFor("a while offline") { System.currentTimeMillis() > until }
        assertEquals(0, server.data.issues.count { it.summary == "Crash when offline" })

        // Once the network is back, the queued job sends the issue without another tap.
        online(true)
        waitFor("the queued issue on the server") { server.data.issues.any { it.summary == "Crash when offline" } }
    }

    @Test
    fun aSubTaskIsCreatedFromARowOfTheIssueSearch() {
        val home = HomeScreen.start()
        tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Search")
        val search = next<Activity>().first
        val list = HomeScreen.list(search, net.obrino.jiraconnectandroid.issue.R.id.issue_search_list)
        SignedIn.waitFor("the issues") { HomeScreen.rows(list).any { "DEMO-2" in it } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { HomeScreen.texts(it).contains("DEMO-2") }
        row.findViewById<View>(net.obrino.jiraconnectandroid.issue.R.id.issue_search_item_action_show_more).performClick()
        var menu: ListView? = null
        // The row's menu is a popup window, and the ListView is searched for in its content view
        // on each poll until it appears.
        waitFor("the row's menu") { menu = shadowOf(SignedIn.app).latestPopupWindow?.contentView?.let { find(it) { v -> v is ListView } } as ListView?; menu != null }
        val entry = (0 until menu!!.childCount).first { HomeScreen.texts(menu!!.getChildAt(it)).contains("Create sub-task") }
        // performItemClick takes the view, its position and the item id, and fires the menu's item
        // listener with them.
        menu!!.performItemClick(menu!!.getChildAt(entry), entry, menu!!.getItemIdAtPosition(entry))
        var intent: Intent? = null
        // Only an intent for CreateIssueActivity is accepted; any other started activity is
        // consumed and skipped.
        SignedIn.waitFor("the create screen") { intent = shadowOf(SignedIn.app).nextStartedActivity?.takeIf { it.component?.className == CreateIssueActivity::class.java.name }; intent != null }
        create = Robolectric.buildActivity(CreateIssueActivity::class.java, intent).setup().get()
        // The parent comes from the search row, so only the type is picked. The type's fields load
        // afterwards, hence the wait for Summary.
        pick("Issue type", "Sub-task")
        waitFor("the fields of the type") { field("Summary") != null }
        type("Summary", "Check the offline list on a tablet")
        tapCreate()
        waitFor("the sub-task on the server") { server.data.issues.any { it.summary == "Check the offline list on a tablet" } }
        // The new issue's parent is the row it was created from.
        assertEquals("DEMO-2", server.data.issues.single { it.summary == "Check the offline list on a tablet" }.parent?.key)
    }

    @Test
    fun aServiceDesksIssueIsCreatedFromTheListOfAQueue() {
        val details = Views.projectDetails("Help Desk")
        Views.tab(details, "Queues")
        Views.clickText(details, "All open")
        val queue = next<Activity>().first
        SignedIn.waitFor("the queue's issues") { HomeScreen.rows(HomeScreen.list(queue, net.obrino.jiraconnectandroid.issue.R.id.issue_search_list)).any { "HELP-" in it } }
        shadowOf(queue).clickMenuItem(net.obrino.jiraconnectandroid.issue.R.id.issue_search_create_issue)
        create = next<CreateIssueActivity>().first
        // Project and type are picked explicitly, and then the test waits for the type's fields.
        pick("Project", "Help Desk")
        pick("Issue type", "Service Request")
        waitFor("the fields of the type") { field("Summary") != null }
        type("Summary", "Printer on floor 2 is jammed")
        tapCreate()
        waitFor("the request on the server") { server.data.issues.any { it.summary == "Printer on floor 2 is jammed" } }
        assertEquals("HELP", server.data.issues.single { it.summary == "Printer on floor 2 is jammed" }.project.key)
    }

    /** The project picker's pull to refresh shows the server's projects as they are now. */
    @Test
    fun aRefreshedProjectListShowsTheServersProjects() {
        val home = HomeScreen.start()
        tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Create issue")
        create = next<CreateIssueActivity>().first
        waitFor("the field Project") { field("Project") != null }
        editText(field("Project")!!).performClick()
        // Clicking the Project field's text starts a picker activity.
        val (picker, _) = next<Activity>()
        SignedIn.waitFor("the picker rows") { HomeScreen.texts(picker.window.decorView).contains("Website") }
        // The project is renamed on the server after the picker has shown it, so only a new load
        // can show the new name.
        server.data.projects.single { it.name == "Website" }.name = "Web Shop"
        // setRefreshing alone does not call the listener, so the private listener is read by
        // reflection and called directly, as a pull gesture would call it.
        val refresh = find(picker.window.decorView) { it is SwipeRefreshLayout } as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        SignedIn.waitFor("the refreshed rows") { HomeScreen.texts(picker.window.decorView).contains("Web Shop") }
    }
}
