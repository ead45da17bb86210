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
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.account(server)
    }

    @After
    fun tearDown() = server.stop()

    private val admin get() = server.data.users.first { it.name == "admin" }

    @Test
    fun projectsTabListsProjectsAndStarsOne() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(net.obrino.jiraconnectandroid.home.R.id.home_agile_branch).performClick()
        Views.waitText(home, "Website")
        val row = Views.waitText(home, "Demo Project").parent as View
        row.findViewById<View>(net.obrino.jiraconnectandroid.core.R.id.star).performClick()
        SignedIn.waitFor("the starred list on the server") { admin.preferences["fenbenia.projects.settings"]?.contains("\"10000\"") == true }
        Views.waitText(home, "Starred")
    }

    @Test
    fun createsAProjectFromATemplate() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(net.obrino.jiraconnectandroid.home.R.id.home_agile_branch).performClick()
        Views.waitText(home, "Demo Project")
        shadowOf(home).clickMenuItem(R.id.action_create)
        val create = Views.next(home, net.obrino.jiraconnectandroid.project.create.CreateProjectActivity::class.java)
        Views.clickNode(create, "Basic software development")
        Views.typeNode(create, "Project Name *", "Mobile App")
        Views.clickNode(create, "Create Project")
        SignedIn.waitFor("the project on the server") { server.data.projects.any { it.name == "Mobile App" } }
    }

    @Test
    fun projectDetailsShowTheTabsAndTheComponentsOfTheProject() {
        val details = Views.projectDetails("Demo Project")
        for (tab in listOf("Plan", "Work", "Issues", "Components", "Releases", "Activity stream")) Views.waitText(details, tab)
        Views.tab(details, "Components")
        Views.waitNode(details, "Backend")
        Views.waitNode(details, "Mobile")
    }

    @Test
    fun componentsTabCreatesAComponentOnceItHasAName() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Components")
        shadowOf(details).clickMenuItem(R.id.action_create)
        val create = Views.next(details, net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity::class.java)
        Views.clickNode(create, "Create")
        SignedIn.waitFor("the server's answer to an empty name") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "• The component name specified is invalid" }
        Views.clickNode(create, "Name")
        Views.typeField(create, 0, "Billing")
        Views.clickNode(create, "OK")
        Views.clickNode(create, "Create")
        SignedIn.waitFor("the component on the server") { server.data.project("DEMO")!!.components.any { it.name == "Billing" } }
    }

    @Test
    fun componentDetailsOpenTheIssuesInTheComponent() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Components")
        Views.clickNode(details, "Backend")
        val component = Views.next(details, net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity::class.java)
        Views.clickNode(component, "Issues in this component will no longer belong to it.")
        SignedIn.waitFor("the issue search") { shadowOf(component).peekNextStartedActivity() != null }
        val filter = shadowOf(component).nextStartedActivity.extras!!.get("filter") as net.obrino.jiraconnectandroid.core.trash.IssueFilter
        assertEquals("project = 10000 AND component = 10200", filter.jql)
    }

    @Test
    fun versionsTabListsVersionsAndOpensOne() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Releases")
        Views.clickNode(details, "2.0")
        SignedIn.waitFor("the version screen") { shadowOf(details).peekNextStartedActivity() != null }
        val intent = shadowOf(details).nextStartedActivity
        assertEquals("net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity", intent.component!!.className)
    }

    @Test
    fun versionsTabCreatesAVersion() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Releases")
        Views.waitNode(details, "2.0")
        shadowOf(details).clickMenuItem(R.id.action_create)
        val create = Views.next(details, net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity::class.java)
        Views.waitNode(create, "Apply")
        Views.typeField(create, 0, "3.0")
        Views.clickNode(create, "Apply")
        SignedIn.waitFor("the version on the server") { server.data.project("DEMO")!!.versions.any { it.name == "3.0" } }
    }

    @Test
    fun serviceDeskQueuesShowCountsAndOpenTheirIssues() {
        val details = Views.projectDetails("Help Desk")
        Views.tab(details, "Queues")
        val count = (Views.waitText(details, "All open").parent as android.view.ViewGroup)
        assertEquals("2", (count.getChildAt(1) as android.widget.TextView).text.toString())
        Views.clickText(details, "All open")
        val intent = shadowOf(details).nextStartedActivity
        val filter = intent.extras!!.get("issueFilter") as net.obrino.jiraconnectandroid.core.trash.IssueFilter
        assertEquals(server.data.serviceDesks.first().queues.first().jql, filter.jql)
    }
}
