package net.obrino.jiraconnectandroid.agile

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import net.obrino.jiraconnectandroid.agile.databinding.AgileColumnHeaderBinding
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentCreateSprintBinding
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentReleaseBinding
import net.obrino.jiraconnectandroid.project.Views
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Jobs F1-F5: a project's boards from its details (Plan and Work tabs). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: a board column shows its header and cards
class AgileJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        SignedIn.account(server)
    }

    @After
    fun tearDown() = server.stop()

    /** The header of the board column that shows the name. */
    private fun header(activity: FragmentActivity, column: String): AgileColumnHeaderBinding {
        var view: View = Views.waitText(activity, column)
        while (view !is androidx.constraintlayout.widget.ConstraintLayout) view = view.parent as View
        return AgileColumnHeaderBinding.bind(view)
    }

    private fun dialog(activity: FragmentActivity, tag: String): View {
        var found: DialogFragment? = null
        SignedIn.waitFor("dialog $tag") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            found = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it.tag == tag } as DialogFragment?
            found?.view != null
        }
        return found!!.requireView()
    }

    @Test
    fun backlogCreatesASprint() {
        val details = Views.projectDetails("Demo Project")
        header(details, "Backlog").createSprintBtn.performClick()
        val form = DialogFragmentCreateSprintBinding.bind(dialog(details, "createSprintDialog"))
        form.sprintName.setText("Hardening")
        form.goal.setText("Fix the login")
        form.positiveBtn.performClick()
        SignedIn.waitFor("the sprint on the server") { server.data.sprints.any { it.name == "Hardening" } }
        assertEquals("Fix the login", server.data.sprints.first { it.name == "Hardening" }.goal)
        Views.waitText(details, "Hardening")
    }

    @Test
    fun sprintMenuCompletesTheActiveSprint() {
        val details = Views.projectDetails("Demo Project")
        header(details, "DEMO Sprint 1").boardActionMore.performClick()
        Views.popupClick("Complete sprint")
        SignedIn.waitFor("the sprint closed on the server") { server.data.sprints.first { it.id == 1 }.state == "CLOSED" }
    }

    @Test
    fun sprintMenuDeletesAFutureSprintOnceConfirmed() {
        server.data.sprints += stubserver.Sprint(2, "Later", server.data.boards.first())
        val details = Views.projectDetails("Demo Project")
        header(details, "Later").boardActionMore.performClick()
        Views.popupClick("Delete sprint")
        SignedIn.waitFor("the confirmation") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.waitFor("the sprint gone from the server") { server.data.sprints.none { it.name == "Later" } }
    }

    /** The card of the issue with the summary: the view holding its more button. */
    private fun card(activity: FragmentActivity, summary: String): View {
        var view: View = Views.waitText(activity, summary)
        while (view.findViewById<View>(R.id.issueActionMore) == null) view = view.parent as View
        return view
    }

    private fun board(activity: FragmentActivity) =
        Views.find(activity.window.decorView) { it is com.woxthebox.draglistview.BoardView } as com.woxthebox.draglistview.BoardView

    @Test
    fun droppingABacklogIssueOnASprintMovesItThere() {
        val details = Views.projectDetails("Demo Project")
        Views.waitText(details, "Reproduce on a test server")
        // no finger drag under Robolectric: the board's own listener gets the drop, as the board view reports it
        val listener = com.woxthebox.draglistview.BoardView::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(board(details)) as com.woxthebox.draglistview.BoardView.BoardListener
        listener.onItemDragEnded(0, 0, 1, 0)
        SignedIn.waitFor("the issue in the sprint on the server") { server.data.issue("DEMO-4")!!.sprint?.id == 1 }
    }

    @Test
    fun workBoardFlagsAnIssueFromItsMenu() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        card(details, "Login fails with an expired session").findViewById<View>(R.id.issueActionMore).performClick()
        Views.popupClick("Add flag")
        SignedIn.waitFor("the flag on the server") { server.data.issue("DEMO-1")!!.flagged }
    }

    @Test
    fun workBoardReleasesTheDoneColumnAsAVersion() {
        server.data.issue("DEMO-2")!!.status = server.data.statuses.first { it.category == "done" }
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        val release = header(details, "Done").releaseBtn
        SignedIn.waitFor("the release button") { release.isShown }
        release.performClick()
        var form = DialogFragmentReleaseBinding.bind(dialog(details, "releaseDialog"))
        form.positiveBtn.performClick()
        SignedIn.waitFor("the server's answer to an empty name") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "• You must specify a valid version name" }
        header(details, "Done").releaseBtn.performClick()
        form = DialogFragmentReleaseBinding.bind(dialog(details, "releaseDialog"))
        form.versionName.setText("2.1")
        form.positiveBtn.performClick()
        SignedIn.waitFor("the released version on the server") {
            server.data.project("DEMO")!!.versions.any { it.name == "2.1" && it.released } }
        assertEquals(listOf("2.1"), server.data.issue("DEMO-2")!!.fixVersions.map { it.name }.filter { it == "2.1" })
    }

    @Test
    fun workBoardShowsTheActiveSprintInColumns() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        Views.waitText(details, "In Progress")
    }
}
