/*
 * Drives the app's project screens end to end under Robolectric against a StubServer that is
 * started and signed into afresh for each test. Each test builds HomeActivity or goes through
 * Views.projectDetails, taps views or compose nodes through the Views helpers, and polls with
 * SignedIn.waitFor until the server's data or the screen reaches the expected state. Robolectric
 * does not run the activities the app starts, so Views.next builds each one from the intent the
 * previous screen sent, and a test walks the chain screen by screen. Server data changed before
 * the screens open, such as an added version, is what those screens then load.
 */
package net.obrino.jiraconnectandroid.project

import android.view.View
import net.obrino.jiraconnectandroid.home.HomeActivity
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

/** Jobs G1-G6: the Projects tab of home, a project's details and its tabs, components and versions. */
@RunWith(RobolectricTestRunner::class)
class ProjectsJobTest {
    /**
     * Set in setUp before every test and stopped in tearDown, so each test gets its own server
     * data and no change made by one test reaches another.
     */
    private lateinit var server: StubServer

    /**
     * The server must be running before SignedIn.account signs in against it, so these two steps
     * keep this order.
     */
    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.account(server)
    }

    /**
     * JUnit runs this after each test, also after a failed one.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * A getter, not a stored value: each read looks the admin up in the current server's data, so
     * its preferences and properties are read as they are at that moment; first throws if no user
     * is named admin.
     */
    private val admin get() = server.data.users.first { it.name == "admin" }

    /** The demo project's details on a tab, once its board has added the agile tabs (the tabs are built anew then). */
    private fun demoTab(title: String) = Views.projectDetails("Demo Project").also { Views.waitText(it, "Plan"); Views.tab(it, title) }

    @Test
    fun projectsTabListsProjectsAndStarsOne() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The agile branch of home holds the projects list, which loads from the server, so the
        // test waits for rows before tapping.
        home.findViewById<View>(net.obrino.jiraconnectandroid.home.R.id.home_agile_branch).performClick()
        Views.waitText(home, "Website")
        // The star button sits in the row, the parent of the text view that shows the project
        // name.
        val row = Views.waitText(home, "Demo Project").parent as View
        row.findViewById<View>(net.obrino.jiraconnectandroid.core.R.id.star).performClick()
        // Starring is stored on the server as a user preference; the wait passes once the settings
        // string under this key contains the quoted id "10000", which is also the project id in
        // the demo component's filter further down.
        SignedIn.waitFor("the starred list on the server") { admin.preferences["fenbenia.projects.settings"]?.contains("\"10000\"") == true }
        // After the star is saved, the list shows a Starred heading.
        Views.waitText(home, "Starred")
    }

    @Test
    fun createsAProjectFromATemplate() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(net.obrino.jiraconnectandroid.home.R.id.home_agile_branch).performClick()
        Views.waitText(home, "Demo Project")
        // clickMenuItem goes through the activity's options menu, as a toolbar tap would.
        shadowOf(home).clickMenuItem(R.id.action_create)
        // Views.next fails unless the started intent targets CreateProjectActivity, then builds
        // that activity from the intent.
        val create = Views.next(home, net.obrino.jiraconnectandroid.project.create.CreateProjectActivity::class.java)
        // The template is picked first, then the name goes into the field labelled with the
        // required mark.
        Views.clickNode(create, "Basic software development")
        Views.typeNode(create, "Project Name *", "Mobile App")
        Views.clickNode(create, "Create Project")
        // Only the name is checked on the server; the key sent with it is not looked at.
        SignedIn.waitFor("the project on the server") { server.data.projects.any { it.name == "Mobile App" } }
    }

    @Test
    fun projectDetailsShowTheTabsAndTheComponentsOfTheProject() {
        // Opened without demoTab: the loop waits for every tab title, the board's Plan and Work
        // included, before the test switches tabs.
        val details = Views.projectDetails("Demo Project")
        for (tab in listOf("Plan", "Work", "Issues", "Components", "Releases", "Activity stream")) Views.waitText(details, tab)
        Views.tab(details, "Components")
        // Backend and Mobile are components of the demo project; Mobile is the one that
        // componentEditedThenDeleted renames and deletes as id 10201.
        Views.waitNode(details, "Backend")
        Views.waitNode(details, "Mobile")
    }

    @Test
    fun componentsTabCreatesAComponentOnceItHasAName() {
        // demoTab waits for Plan before switching, because the board's tabs rebuild the tab bar
        // and a tab picked earlier would not stay selected.
        val details = demoTab("Components")
        shadowOf(details).clickMenuItem(R.id.action_create)
        val create = Views.next(details, net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity::class.java)
        // Create is pressed first with no name: the server refuses it, and the app shows the
        // server's message as a toast with a bullet in front.
        Views.clickNode(create, "Create")
        SignedIn.waitFor("the server's answer to an empty name") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "• The component name specified is invalid" }
        // Tapping Name brings up an editor whose first text field takes the name; OK confirms it
        // before Create is pressed again.
        Views.clickNode(create, "Name")
        Views.typeField(create, 0, "Billing")
        Views.clickNode(create, "OK")
        Views.clickNode(create, "Create")
        SignedIn.waitFor("the component on the server") { server.data.project("DEMO")!!.components.any { it.name == "Billing" } }
    }

    @Test
    fun componentDetailsOpenTheIssuesInTheComponent() {
        val details = demoTab("Components")
        Views.clickNode(details, "Backend")
        val component = Views.next(details, net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity::class.java)
        // clickNode walks up from this text to the nearest clickable parent, so the row around the
        // text is what gets tapped, and that row starts the issue search.
        Views.clickNode(component, "Issues in this component will no longer belong to it.")
        SignedIn.waitFor("the issue search") { shadowOf(component).peekNextStartedActivity() != null }
        // The search gets its query in an IssueFilter extra named filter; for Backend it pairs
        // project 10000 with component 10200.
        val filter = shadowOf(component).nextStartedActivity.extras!!.get("filter") as net.obrino.jiraconnectandroid.core.trash.IssueFilter
        assertEquals("project = 10000 AND component = 10200", filter.jql)
    }

    @Test
    fun componentEditedThenDeleted() {
        val details = demoTab("Components")
        Views.clickNode(details, "Mobile")
        val component = Views.next(details, net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity::class.java)
        // The rename goes to the server on OK with no separate save step; the screen is checked
        // only after the server holds the new name.
        Views.clickNode(component, "Name")
        Views.typeField(component, 0, "Mobile apps")
        Views.clickNode(component, "OK")
        SignedIn.waitFor("the new name on the server") { server.data.project("DEMO")!!.components.any { it.name == "Mobile apps" } }
        Views.waitNode(component, "Mobile apps")
        // Deleting asks for confirmation; once the server no longer has component 10201, the
        // details screen finishes itself.
        Views.clickNode(component, "Delete component")
        Views.clickNode(component, "OK")
        SignedIn.waitFor("the component gone from the server") { server.data.project("DEMO")!!.components.none { it.id == "10201" } }
        SignedIn.waitFor("the screen closed") { component.isFinishing }
    }

    @Test
    fun versionsTabFiltersVersionsAndOpensTheIssuesOfOne() {
        val details = demoTab("Releases")
        Views.waitNode(details, "2.0")
        // Released versions are hidden by default: 2.0 shows, but 1.0 appears only after the
        // RELEASED filter entry is ticked.
        assertTrue("released versions are hidden at first", Views.node(details, "1.0") == null)
        shadowOf(details).clickMenuItem(R.id.action_filter)
        // closes = false because the filter menu stays open after a pick, so clickInPopup does not
        // wait for it to go away.
        Views.clickInPopup("RELEASED", closes = false)
        Views.clickNode(details, "1.0")
        val version = Views.next(details, net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity::class.java)
        // Done opens OuterFragmentActivity with a filter for the version's finished issues:
        // fixVersion 10100 for 1.0 together with the done status category.
        Views.clickNode(version, "Done")
        val filter = Views.next(version, net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity::class.java)
            .intent.extras!!.get("filter") as net.obrino.jiraconnectandroid.core.trash.IssueFilter
        assertEquals("fixVersion=10100 AND statusCategory=done", filter.jql)
    }

    @Test
    fun versionReleasedEditedThenDeleted() {
        // An unreleased version 2.1 with id 10102 is added before the screens load, so the
        // release, edit and delete below act only on it.
        server.data.project("DEMO")!!.versions += stubserver.Version("10102", "2.1")
        val details = demoTab("Releases")
        Views.clickNode(details, "2.1")
        val version = Views.next(details, net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity::class.java)
        // A lambda, so each call reads the server again; null means the version is gone.
        val stored = { server.data.project("DEMO")!!.versions.firstOrNull { it.id == "10102" } }
        Views.clickNode(version, "More")
        Views.clickInPopup("Release")
        SignedIn.waitFor("the version released on the server") { stored()?.released == true }
        Views.clickNode(version, "More")
        Views.clickInPopup("Edit")
        val edit = Views.next(version, net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity::class.java)
        Views.typeField(edit, 0, "2.1.1")
        Views.clickNode(edit, "Apply")
        SignedIn.waitFor("the new name on the server") { stored()?.name == "2.1.1" && edit.isFinishing }
        // Robolectric does not deliver the edit screen's result by itself; the test hands edit's
        // result intent back to the version screen with RESULT_OK, after which the screen shows
        // the new name.
        shadowOf(version).receiveResult(edit.intent, android.app.Activity.RESULT_OK, shadowOf(edit).resultIntent)
        Views.waitNode(version, "2.1.1")
        Views.clickNode(version, "More")
        Views.clickInPopup("Delete")
        SignedIn.waitFor("the version gone from the server") { stored() == null }
        SignedIn.waitFor("the screen closed") { version.isFinishing }
    }

    @Test
    fun releaseDateConfirmedUnchangedStaysTheSame() {
        // The version starts out with a release date. Opening the date picker and confirming it
        // with OK without a change, then renaming, must leave that stored date exactly as it was.
        server.data.project("DEMO")!!.versions += stubserver.Version("10102", "2.1").apply { releaseDate = "2024-05-10" }
        val details = demoTab("Releases")
        Views.clickNode(details, "2.1")
        val version = Views.next(details, net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity::class.java)
        Views.clickNode(version, "More")
        Views.clickInPopup("Edit")
        val edit = Views.next(version, net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity::class.java)
        Views.clickNode(edit, "10 May 2024")
        Views.clickNode(edit, "OK")
        Views.typeField(edit, 0, "2.1.1")
        Views.clickNode(edit, "Apply")
        // Looked up once: the wait below reads the name from this same object each time instead of
        // searching the list again.
        val stored = server.data.project("DEMO")!!.versions.first { it.id == "10102" }
        SignedIn.waitFor("the new name on the server") { stored.name == "2.1.1" }
        assertEquals("2024-05-10", stored.releaseDate)
    }

    @Test
    fun versionsTabCreatesAVersion() {
        val details = demoTab("Releases")
        Views.waitNode(details, "2.0")
        shadowOf(details).clickMenuItem(R.id.action_create)
        val create = Views.next(details, net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity::class.java)
        // Waiting for Apply makes sure the form has loaded before its first text field gets the
        // version name.
        Views.waitNode(create, "Apply")
        Views.typeField(create, 0, "3.0")
        Views.clickNode(create, "Apply")
        SignedIn.waitFor("the version on the server") { server.data.project("DEMO")!!.versions.any { it.name == "3.0" } }
    }

    @Test
    fun serviceDeskQueuesShowCountsAndOpenTheirIssues() {
        // Help Desk is a service desk project, so its details have a Queues tab.
        val details = Views.projectDetails("Help Desk")
        Views.tab(details, "Queues")
        // The count is the second child of the row that holds the queue name.
        val count = (Views.waitText(details, "All open").parent as android.view.ViewGroup)
        assertEquals("2", (count.getChildAt(1) as android.widget.TextView).text.toString())
        Views.clickText(details, "All open")
        // The click starts the issue list at once, so nextStartedActivity is read without waiting;
        // the extra is named issueFilter here, not filter as on the project screens.
        val intent = shadowOf(details).nextStartedActivity
        val filter = intent.extras!!.get("issueFilter") as net.obrino.jiraconnectandroid.core.trash.IssueFilter
        // The list gets the first queue's JQL from the server unchanged.
        assertEquals(server.data.serviceDesks.first().queues.first().jql, filter.jql)
    }

    /**
     * Counts the rows held by the entries list's adapter rather than the laid-out views, so rows
     * below the fold count too; the cast and the !! throw if the list or its adapter is missing.
     */
    private fun streamRows(activity: android.app.Activity) = (Views.find(activity.window.decorView) {
        it.id == net.obrino.jiraconnectandroid.jiraconnect.R.id.entries_list } as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount

    @Test
    fun activityStreamOfTheProjectShowsItsEntriesAndOpensTheIssue() {
        val details = Views.projectDetails("Demo Project")
        // the board's tabs come last and go first: a tab picked before them would slide to another one
        Views.waitText(details, "Plan")
        Views.tab(details, "Activity stream")
        // newest first: the row may lie below the fold
        Views.scrollToText(details, "John Doe created DEMO-1 - Login fails with an expired session")
        // Each server event on a DEMO issue gives one row, so events of other projects are left
        // out of the project's stream.
        assertEquals(server.data.events.count { it.issue.project.key == "DEMO" }, streamRows(details))
        Views.clickText(details, "John Doe created DEMO-1 - Login fails with an expired session")
        SignedIn.waitFor("the issue screen") { shadowOf(details).peekNextStartedActivity() != null }
        // The row opens the issue screen with the key in the issueKey extra.
        assertEquals("DEMO-1", shadowOf(details).nextStartedActivity.getStringExtra("issueKey"))
    }

    @Test
    fun activityStreamShortcutShowsItsIssueTypesAcrossProjects() {
        // A shortcut of type activity whose filter names only the Bug issue type, with no
        // projects, users or activities.
        val bugs = """{"type":"activity","colorHex":"#0052CC","name":"Bugs stream","filter":{"issues":[],"users":[],"activities":[],""" +
            """"issueTypes":[{"id":"10004","name":"Bug","subtask":false,"iconUrl":""}],"projects":[]}}"""
        // Home reads its shortcuts encrypted from the user's property, with the byte count stored
        // beside the text.
        val value = net.obrino.shortcuts.main.ShortcutsEncryptionManager().encryptShortcuts("[$bugs]")
        // Set before HomeActivity is built, so home loads this shortcut list.
        admin.properties["fenbenia.home.configuration"] = com.google.gson.JsonParser.parseString(
            """{"shortcuts":"${value.shortcuts}","shortcuts_bytes_count":${value.bytesCount}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        net.obrino.jiraconnectandroid.home.HomeScreen.tap(home.findViewById(net.obrino.shortcuts.R.id.list), "Bugs stream")
        val stream = Views.next(home, net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity::class.java)
        // A WEB bug and a DEMO bug both show, so the stream spans projects; the row count must
        // equal the server's events on bugs.
        Views.scrollToText(stream, "John Doe created WEB-1 - Broken link on the home page")
        Views.scrollToText(stream, "John Doe created DEMO-1 - Login fails with an expired session")
        assertEquals(server.data.events.count { it.issue.type.name == "Bug" }, streamRows(stream))
    }
}
