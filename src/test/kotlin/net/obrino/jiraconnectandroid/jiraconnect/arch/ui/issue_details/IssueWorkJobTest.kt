/*
 * Robolectric tests that drive the issue details screen of DEMO-1 against a stub server, covering
 * logging work, changing the remaining estimate, the timer, editing and deleting worklogs, and the
 * change history. Each test opens the issue and taps a row, then takes the activity that tap
 * started from `follow`. It fills in the editor's fields and presses done, and then polls the stub
 * server's data until the change shows up there. Before each test the user is signed in against
 * this instance's server, and the server is stopped after it. The companion's `entry` and `touch`
 * find a list row by the text loaded into its web view and tap it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CustomToggleButton
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity
import org.junit.Assert.assertTrue
import stubserver.Worklog
import java.util.Date
import android.widget.EditText
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.back
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.clickRow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Jobs D2, D7, D8: log work, change or delete a worklog, the remaining estimate, the timer. */
@RunWith(RobolectricTestRunner::class)
class IssueWorkJobTest {

    private val server = StubServer().start()

    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun logsWorkOnceATimeIsGiven() {
        val screen = open("DEMO-1")
        val editor = follow(screen) { clickRow(screen, screen.getString(R.string.logged)) } as EditWorklogActivity
        shadowOf(editor).clickMenuItem(R.id.done_action)
        // Pressing done before any time is entered must not store anything; instead the editor
        // shows a toast with this message.
        assertEquals(editor.getString(R.string.jira_component_required_message), ShadowToast.getTextOfLatestToast())

        editor.findViewById<EditText>(R.id.editHours).setText("2")
        editor.findViewById<EditText>(R.id.editMinutes).setText("30")
        editor.findViewById<EditText>(R.id.editComment).setText("Traced the expiry.")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        val worklogs = server.data.issue("DEMO-1")!!.worklogs
        SignedIn.waitFor("the worklog stored") { worklogs.any { it.comment == "Traced the expiry." } }
        // Two hours and thirty minutes become 2*3600 + 30*60 = 9000 seconds, and `single()` also
        // requires that exactly one worklog was stored.
        assertEquals(9000L, worklogs.single().timeSpentSeconds)
    }

    @Test
    fun changesTheRemainingEstimate() {
        val screen = open("DEMO-1")
        val editor = follow(screen) { clickRow(screen, screen.getString(R.string.remaining_estimate)) } as EditWorklogActivity
        editor.findViewById<EditText>(R.id.editHours).setText("3")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        // Typing 3 into the hours field becomes 3 * 3600 = 10800 seconds of remaining estimate on
        // the server.
        SignedIn.waitFor("the estimate stored") { server.data.issue("DEMO-1")!!.remainingEstimate == 3 * 3600L }
    }

    @Test
    fun timesWorkThenLogsIt() {
        val screen = open("DEMO-1")
        // Finds the first CustomToggleButton among the timer row's views and sends it only an
        // ACTION_DOWN event.
        fun toggle() = IssueDetailsJobTest.views(IssueDetailsJobTest.row(screen, screen.getString(R.string.timer_title)))
            .first { it is CustomToggleButton }.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        toggle()
        // Moves the main looper's clock on by 90 minutes, so the second toggle stops the timer and
        // opens an editor prefilled with 1 hour and 30 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90))
        val editor = follow(screen) { toggle() } as EditWorklogActivity
        assertEquals("1", editor.findViewById<EditText>(R.id.editHours).text.toString())
        assertEquals("30", editor.findViewById<EditText>(R.id.editMinutes).text.toString())
        shadowOf(editor).clickMenuItem(R.id.done_action)
        // 90 minutes is 5400 seconds.
        SignedIn.waitFor("the timed worklog stored") { server.data.issue("DEMO-1")!!.worklogs.any { it.timeSpentSeconds == 90 * 60L } }
    }

    @Test
    fun keepsAWorklogsStartWhenItIsChanged() {
        val worklogs = server.data.issue("DEMO-1")!!.worklogs
        // Three days before now, in milliseconds, so that a start reset to the current time would
        // stand out.
        val started = Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
        worklogs += Worklog(server.data.nextId(), server.data.user("admin")!!, 3600, "Read the logs.", started)
        val screen = open("DEMO-1")
        val list = follow(screen) { clickRow(screen, screen.getString(R.string.worklog)) } as WebViewListActivity
        val editor = follow(list) { touch(entry(list, "Read the logs.")) } as EditWorklogActivity
        editor.findViewById<EditText>(R.id.editHours).setText("2")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        SignedIn.waitFor("the worklog changed") { worklogs.single().timeSpentSeconds == 2 * 3600L }
        // The start may move by less than a minute, so changing the hours must keep the worklog's
        // original start; on failure the stored date is shown.
        assertTrue(worklogs.single().started.toString(), Math.abs(worklogs.single().started.time - started.time) < 60_000)
    }

    @Test
    fun changesThenDeletesAWorklogFromTheList() {
        val worklogs = server.data.issue("DEMO-1")!!.worklogs
        worklogs += Worklog(server.data.nextId(), server.data.user("admin")!!, 3600, "Read the logs.", Date())
        val screen = open("DEMO-1")
        val list = follow(screen) { clickRow(screen, screen.getString(R.string.worklog)) } as WebViewListActivity
        val editor = follow(list) { touch(entry(list, "Read the logs.")) } as EditWorklogActivity
        assertEquals("1", editor.findViewById<EditText>(R.id.editHours).text.toString())
        editor.findViewById<EditText>(R.id.editHours).setText("4")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        SignedIn.waitFor("the worklog changed") { worklogs.single().timeSpentSeconds == 4 * 3600L }

        // The list activity is still the one followed earlier, and tapping the same entry again
        // opens a new editor for the changed worklog.
        val again = follow(list) { touch(entry(list, "Read the logs.")) } as EditWorklogActivity
        again.findViewById<Button>(R.id.deleteWorklog).performClick()
        SignedIn.waitFor("the worklog deleted") { worklogs.isEmpty() }
    }

    @Test
    fun showsTheChangeHistory() {
        val issue = server.data.issue("DEMO-1")!!
        // Records a history entry by jdoe and sets its field and its old and new values on the
        // returned object.
        server.data.log(server.data.user("jdoe")!!, issue, "changed the status to In Progress on").apply {
            field = "status"; from = "Open"; to = "In Progress"
        }
        val screen = open("DEMO-1")
        IssueDetailsJobTest.menu(screen, R.id.history)
        // The block is empty because the menu click has already started the history activity.
        val history = follow(screen) { } as WebViewListActivity
        val row = entry(history, "In Progress")
        assertTrue(IssueDetailsJobTest.views(row).any { it is TextView && it.text == "John Doe" })
    }

    companion object {
        /** The list row whose web view shows the text. */
        fun entry(screen: android.app.Activity, text: String): View {
            // Searches the list with id `list` in the given activity and returns the first child
            // row that holds a WebView whose last loaded data contains the text.
            val list = screen.findViewById<RecyclerView>(R.id.list)
            var found: View? = null
            SignedIn.waitFor("a row with $text") {
                // Measuring and laying out the list at 1080 by 4000 pixels on each poll lets the
                // RecyclerView create its child rows before they are searched.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                    IssueDetailsJobTest.views(row).any { it is WebView && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(text) == true }
                }
                found != null
            }
            // `found` was set by the poll that ended the wait, so it is not null here.
            return found!!
        }

        fun touch(row: View) {
            // Sends ACTION_DOWN and then ACTION_UP to the row's first WebView, which makes a
            // complete tap rather than only a press.
            val web = IssueDetailsJobTest.views(row).first { it is WebView }
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
    }
}
