package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.menu
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.row
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Jobs D10, D11, D15, D16: the actions of the issue screen's menu and of its people rows. */
@RunWith(RobolectricTestRunner::class)
class IssueActionsJobTest {

    private val server = StubServer().start()

    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun votesFromThePeopleSection() {
        val screen = open("DEMO-1")
        row(screen, screen.getString(R.string.votes_header)).findViewById<View>(R.id.icon).performClick()
        SignedIn.waitFor("the vote stored") { server.data.issue("DEMO-1")!!.voters.any { it.name == "admin" } }
    }

    @Test
    fun stopsWatchingFromTheMenu() {
        val screen = open("DEMO-1")
        menu(screen, R.id.action_watch)
        SignedIn.waitFor("the watch removed") { server.data.issue("DEMO-1")!!.watchers.none { it.name == "admin" } }
    }

    @Test
    fun sharesTheIssueLink() {
        val screen = open("DEMO-1")
        menu(screen, R.id.action_share)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.url + "/browse/DEMO-1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun deletesTheIssueWithItsSubtasks() {
        val screen = open("DEMO-1")
        menu(screen, R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.waitFor("the issue deleted") { server.data.issue("DEMO-1") == null }
        assertFalse(server.data.issues.any { it.parent?.key == "DEMO-1" })
    }
}
