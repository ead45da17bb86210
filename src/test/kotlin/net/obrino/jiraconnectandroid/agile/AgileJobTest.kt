/*
 * Robolectric tests that drive a project's board screens against a StubServer. Before each test a
 * fresh server is started and an account is signed in to it. Each test seeds or edits server.data,
 * opens the project details through Views, and works the screen through view clicks, popup items,
 * dialog forms and synthesized touches. It then polls SignedIn.waitFor until server.data or the
 * views show the result. The private helpers climb from a view that shows a text up to its header,
 * card or long-clickable row, and they idle the main looper so that queued fragment transactions
 * and delayed posts run between steps.
 */
package net.obrino.jiraconnectandroid.agile

import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import net.obrino.jiraconnectandroid.agile.databinding.AgileColumnHeaderBinding
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentCreateSprintBinding
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentReleaseBinding
import net.obrino.jiraconnectandroid.project.Views
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * The server is rebuilt for each test, so changes one test makes to server.data never reach
     * another test.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server is started first, because the account is set up against it on the next line.
        server = StubServer().start()
        SignedIn.account(server)
    }

    /**
     * Stops the server after each test, whether the test passed or failed.
     */
    @After
    fun tearDown() = server.stop()

    /** The header of the board column that shows the name. */
    private fun header(activity: FragmentActivity, column: String): AgileColumnHeaderBinding {
        // Climbs from the text view to its nearest ConstraintLayout ancestor and binds that as the
        // column header. If a ConstraintLayout sits between the text and the header, the wrong
        // view would be bound.
        var view: View = Views.waitText(activity, column)
        while (view !is androidx.constraintlayout.widget.ConstraintLayout) view = view.parent as View
        return AgileColumnHeaderBinding.bind(view)
    }

    private fun dialog(activity: FragmentActivity, tag: String): View {
        var found: DialogFragment? = null
        // Each round idles the main looper so that pending fragment transactions run, then
        // searches the top-level fragments and their direct children for the tag. Deeper fragments
        // are not searched. The wait ends only once the dialog has a view.
        SignedIn.waitFor("dialog $tag") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            found = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it.tag == tag } as DialogFragment?
            found?.view != null
        }
        // The as DialogFragment? cast above throws if the tagged fragment is of another type.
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
        // Polls the server rather than the screen, then checks the goal that was sent and, on the
        // last line, that the new sprint's column is shown.
        SignedIn.waitFor("the sprint on the server") { server.data.sprints.any { it.name == "Hardening" } }
        assertEquals("Fix the login", server.data.sprints.first { it.name == "Hardening" }.goal)
        Views.waitText(details, "Hardening")
    }

    @Test
    fun sprintMenuCompletesTheActiveSprint() {
        val details = Views.projectDetails("Demo Project")
        header(details, "DEMO Sprint 1").boardActionMore.performClick()
        Views.popupClick("Complete sprint")
        // first { } throws if no sprint has id 1, which fails the test instead of timing out.
        SignedIn.waitFor("the sprint closed on the server") { server.data.sprints.first { it.id == 1 }.state == "CLOSED" }
    }

    @Test
    fun sprintMenuDeletesAFutureSprintOnceConfirmed() {
        // Adds a second sprint on the first board, so there is one to delete beside the seeded
        // sprint.
        server.data.sprints += stubserver.Sprint(2, "Later", server.data.boards.first())
        val details = Views.projectDetails("Demo Project")
        header(details, "Later").boardActionMore.performClick()
        Views.popupClick("Delete sprint")
        // Deleting needs a confirmation. The latest dialog is cast to the AppCompat AlertDialog
        // and its positive button is pressed.
        SignedIn.waitFor("the confirmation") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.waitFor("the sprint gone from the server") { server.data.sprints.none { it.name == "Later" } }
    }

    /** Picks the day in the date picker that the field opens, as taps on the day and on OK do. */
    private fun pickDate(activity: FragmentActivity, field: View, day: Calendar) {
        // Clicking the field is expected to open a fragment tagged "datePicker". The loop idles
        // until that fragment has a view.
        field.performClick()
        var picker: com.wdullaer.materialdatetimepicker.date.DatePickerDialog? = null
        SignedIn.waitFor("the date picker") {
            idle()
            picker = activity.supportFragmentManager.findFragmentByTag("datePicker") as com.wdullaer.materialdatetimepicker.date.DatePickerDialog?
            picker?.view != null
        }
        // Passes the year, month and day straight from the Calendar, so the month stays in
        // Calendar's zero-based form. The OK click then commits the choice.
        picker!!.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker!!.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()
    }

    @Test
    fun sprintMenuStartsAFutureSprintOnThePickedDates() {
        // Closes the seeded sprint and takes its issues out of it, leaving the new sprint
        // "Hardening" (id 2) as the one to start, with DEMO-4 in it.
        val done = server.data.sprints.first().apply { state = "CLOSED" }
        server.data.issues.filter { it.sprint == done }.forEach { it.sprint = null }
        val next = stubserver.Sprint(2, "Hardening", server.data.boards.first()).also { server.data.sprints += it }
        server.data.issue("DEMO-4")!!.sprint = next
        val details = Views.projectDetails("Demo Project")
        header(details, "Hardening").boardActionMore.performClick()
        Views.popupClick("Start sprint")
        val form = DialogFragmentCreateSprintBinding.bind(dialog(details, "createSprintDialog"))
        val day = Calendar.getInstance()
        pickDate(details, form.startDateText, day)
        // day is mutated in place. After this line it holds the end date, 14 days after the start,
        // and that is the value the last check compares.
        day.add(Calendar.DAY_OF_MONTH, 14)
        pickDate(details, form.endDateText, day)
        form.positiveBtn.performClick()
        SignedIn.waitFor("the sprint active on the server") { next.state == "ACTIVE" }
        // Only the part of endDate before the first space is compared, formatted as "d/MMM/yy" in
        // the US locale, so any time part is ignored.
        assertEquals(SimpleDateFormat("d/MMM/yy", Locale.US).format(day.time), next.endDate!!.substringBefore(' '))
    }

    /** The card of the issue with the summary: the view holding its more button. */
    private fun card(activity: FragmentActivity, summary: String): View {
        var view: View = Views.waitText(activity, summary)
        // findViewById also matches the view itself, so the climb stops at the first ancestor
        // whose subtree holds a more button, which is the card.
        while (view.findViewById<View>(R.id.issueActionMore) == null) view = view.parent as View
        return view
    }

    @Test
    fun backlogIssueMenuMovesItIntoTheSprint() {
        val details = Views.projectDetails("Demo Project")
        card(details, "Reproduce on a test server").findViewById<View>(R.id.issueActionMore).performClick()
        // Moves DEMO-4 from the backlog into sprint 1, as the wait on the server data checks.
        Views.popupClick("Move to DEMO Sprint 1")
        SignedIn.waitFor("the issue in the sprint on the server") { server.data.issue("DEMO-4")!!.sprint?.id == 1 }
    }

    /**
     * The first BoardView under the decor view. The cast throws if there is none.
     */
    private fun board(activity: FragmentActivity) =
        Views.find(activity.window.decorView) { it is com.woxthebox.draglistview.BoardView } as com.woxthebox.draglistview.BoardView

    /**
     * Runs the main looper's tasks due within the next 100 ms of its clock, so delayed posts after
     * a touch or a long press also run.
     */
    private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Drags the card with the summary as a finger does: a long press on it, moves onto the row of the column, a release there. */
    private fun drag(activity: FragmentActivity, summary: String, column: Int, row: Int) {
        val board = board(activity)
        var grab: View = Views.waitText(activity, summary)
        // Climbs to the nearest long-clickable ancestor, because the text view itself may not
        // start a drag.
        while (!grab.isLongClickable) grab = grab.parent as View
        grab.performLongClick()
        idle()
        val list = board.getRecyclerView(column)
        // The RecyclerView's parent is taken as the column, and its position sets the drop point.
        val columnView = list.parent as View
        val target = list.layoutManager!!.findViewByPosition(row)
        // x is the column's horizontal centre in the board's scrolled coordinates. For example, a
        // column at left 400 and width 300 with scrollX 350 gives 400 + 150 − 350 = 200.
        val x = columnView.left + columnView.width / 2f - board.scrollX
        // y is the centre of the target row if that row is laid out. Otherwise it is one pixel
        // below the lowest child's bottom, or 1 for an empty list, so the drop lands after the
        // last card.
        val y = columnView.top + list.top + (target?.let { it.top + it.height / 2f } ?: ((0 until list.childCount).maxOfOrNull { list.getChildAt(it).bottom } ?: 0) + 1f)
        // Two moves and then a release, each followed by idle(), so the board can follow the drag
        // before the drop.
        for (action in listOf(android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP)) {
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
            idle()
        }
    }

    @Test
    fun draggingABacklogIssueOnTopOfTheSprintMovesAndRanksIt() {
        val details = Views.projectDetails("Demo Project")
        // Waits for DEMO-1's card so the board is loaded before the drag starts.
        Views.waitText(details, "Login fails with an expired session")
        // Drops onto column 1, row 0. The test expects this to put DEMO-4 into sprint 1 with a
        // rank below DEMO-1's, meaning ahead of it.
        drag(details, "Reproduce on a test server", 1, 0)
        SignedIn.waitFor("the issue in the sprint on the server") { server.data.issue("DEMO-4")!!.sprint?.id == 1 }
        assertTrue(server.data.issue("DEMO-4")!!.rank < server.data.issue("DEMO-1")!!.rank)
    }

    @Test
    fun workBoardDragIntoAnotherColumnTransitionsTheIssue() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        // On the Work tab, column 1 is expected to be "In Progress", so the drop must trigger a
        // transition on the server.
        drag(details, "Login fails with an expired session", 1, 0)
        SignedIn.waitFor("the new status on the server") { server.data.issue("DEMO-1")!!.status.name == "In Progress" }
    }

    @Test
    fun workBoardDragWithinAColumnRanksTheIssue() {
        val demo = server.data.project("DEMO")!!
        // Creates a task in sprint 1, so column 0 holds two cards and DEMO-1 can be dropped below
        // the new one.
        val guide = server.data.createIssue(demo, demo.issueTypes.first { it.name == "Task" }, "Write the migration guide", server.data.user("admin")!!)
        guide.sprint = server.data.sprints.first()
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        Views.waitText(details, "Write the migration guide")
        drag(details, "Login fails with an expired session", 0, 1)
        // Row 1 means after the guide, so DEMO-1's rank must end up greater than the guide's.
        SignedIn.waitFor("the new rank on the server") { server.data.issue("DEMO-1")!!.rank > guide.rank }
    }

    @Test
    fun sprintMenuEditsTheSprint() {
        val details = Views.projectDetails("Demo Project")
        header(details, "DEMO Sprint 1").boardActionMore.performClick()
        Views.popupClick("Edit sprint")
        val form = DialogFragmentCreateSprintBinding.bind(dialog(details, "createSprintDialog"))
        // The edit form is expected to start with the sprint's current goal from the seed data.
        assertEquals("Sign-in works", form.goal.text.toString())
        form.sprintName.setText("Sign-in sprint")
        form.goal.setText("Sign-in and sign-out work")
        form.positiveBtn.performClick()
        SignedIn.waitFor("the sprint changed on the server") { server.data.sprints.first().name == "Sign-in sprint" }
        assertEquals("Sign-in and sign-out work", server.data.sprints.first().goal)
        Views.waitText(details, "Sign-in sprint")
    }

    /** The screen after a rotation: the system saves it and builds it again from the saved state. */
    private fun rotated(activity: FragmentActivity): FragmentActivity {
        // Reads Robolectric's private controller field from the activity's shadow through
        // reflection. recreate() then saves the activity and builds a new instance from the saved
        // state, the way a rotation does.
        val controller = org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(org.robolectric.Shadows.shadowOf(activity)) as org.robolectric.android.controller.ActivityController<*>
        // The old activity is stale after this call. The caller must use the returned instance, as
        // the test does by reassigning details.
        return controller.recreate().get() as FragmentActivity
    }

    private fun shown(activity: FragmentActivity, tag: String): Boolean {
        // Idles first so that pending fragment transactions, such as restoring or dismissing a
        // sheet, have run before the search, which goes one child level deep.
        idle()
        return activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it.tag == tag }
    }

    @Test
    fun sprintAndReleaseSheetsCloseWhenTheScreenRotates() {
        // Moves DEMO-2 to a status whose category is "done", so the Done column has a card. The
        // test waits for the release button to show before clicking it.
        server.data.issue("DEMO-2")!!.status = server.data.statuses.first { it.category == "done" }
        var details: FragmentActivity = Views.projectDetails("Demo Project")
        header(details, "Backlog").createSprintBtn.performClick()
        dialog(details, "createSprintDialog")
        details = rotated(details)
        // After the rebuild, the sprint sheet must not come back from the saved state.
        assertTrue(!shown(details, "createSprintDialog"))
        // the sheet opens again on the rotated screen, and closes from its button
        header(details, "Backlog").createSprintBtn.performClick()
        DialogFragmentCreateSprintBinding.bind(dialog(details, "createSprintDialog")).negativeBtn.performClick()
        assertTrue(!shown(details, "createSprintDialog"))
        Views.tab(details, "Work")
        val release = header(details, "Done").releaseBtn
        // release is the button in the header bound here. The wait is needed because the button
        // may not be shown yet when the header is found.
        SignedIn.waitFor("the release button") { release.isShown }
        release.performClick()
        dialog(details, "releaseDialog")
        details = rotated(details)
        assertTrue(!shown(details, "releaseDialog"))
    }

    @Test
    fun workBoardRowsOfTopLevelIssuesStayUnindentedWhenScrolled() {
        val demo = server.data.project("DEMO")!!
        server.data.issue("DEMO-4")!!.sprint = server.data.sprints.first()
        // Thirty more tasks in sprint 1 make column 0 long enough to scroll, so rows get reused
        // for other issues.
        repeat(30) { server.data.createIssue(demo, demo.issueTypes.first { it.name == "Task" }, "Task $it", server.data.user("admin")!!).sprint = server.data.sprints.first() }
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        Views.waitText(details, "Reproduce on a test server")
        // scrolling down the column binds the subtask's row again for later, top-level issues
        val list = board(details).getRecyclerView(0)
        // Scrolls 40 × 100 = 4000 px in steps, idling after each step so recycled rows are bound
        // again.
        repeat(40) { list.scrollBy(0, 100); idle() }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { (it.tag as? net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel)?.issue?.let { issue -> issue.parent == null } == true }
        assertTrue(rows.isNotEmpty())
        // distinct() must give exactly [0]: every such row has a left margin of 0, and at least
        // one row exists, as checked just above.
        assertEquals(listOf(0), rows.map { (it.layoutParams as android.view.ViewGroup.MarginLayoutParams).leftMargin }.distinct())
    }

    @Test
    fun workBoardFlagsAnIssueFromItsMenu() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        card(details, "Login fails with an expired session").findViewById<View>(R.id.issueActionMore).performClick()
        Views.popupClick("Add flag")
        // The flag is checked on the server's copy of DEMO-1, not on the screen.
        SignedIn.waitFor("the flag on the server") { server.data.issue("DEMO-1")!!.flagged }
    }

    @Test
    fun workBoardReleasesTheDoneColumnAsAVersion() {
        // A done card gives the Done column its release button.
        server.data.issue("DEMO-2")!!.status = server.data.statuses.first { it.category == "done" }
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        val release = header(details, "Done").releaseBtn
        SignedIn.waitFor("the release button") { release.isShown }
        release.performClick()
        var form = DialogFragmentReleaseBinding.bind(dialog(details, "releaseDialog"))
        // The first submit sends an empty name. The server is expected to reject it, and its
        // message is shown in a toast.
        form.positiveBtn.performClick()
        SignedIn.waitFor("the server's answer to an empty name") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "• You must specify a valid version name" }
        // The form is opened again from the button and bound afresh, because the binding from the
        // first submit is not reused.
        header(details, "Done").releaseBtn.performClick()
        form = DialogFragmentReleaseBinding.bind(dialog(details, "releaseDialog"))
        form.versionName.setText("2.1")
        form.positiveBtn.performClick()
        SignedIn.waitFor("the released version on the server") {
            server.data.project("DEMO")!!.versions.any { it.name == "2.1" && it.released } }
        // Filters to "2.1" so that other fix versions on DEMO-2 do not matter, while the version
        // must still appear exactly once.
        assertEquals(listOf("2.1"), server.data.issue("DEMO-2")!!.fixVersions.map { it.name }.filter { it == "2.1" })
    }

    @Test
    fun boardReportDrawsTheActiveSprintsBurndown() {
        // a board shortcut, or a board found by search, opens the board screen with the board's id
        val intent = android.content.Intent(SignedIn.app, net.obrino.jiraconnectandroid.agile.ui.AgileActivity::class.java).putExtra("agile_board_pref", "1")
        // Builds the board screen directly from an intent carrying board id "1", without going
        // through the project details.
        val agile = org.robolectric.Robolectric.buildActivity(net.obrino.jiraconnectandroid.agile.ui.AgileActivity::class.java, intent).setup().get()
        Views.waitText(agile, "DEMO Sprint 1") // the plan tab, which finds the active sprint
        Views.tab(agile, "Report")
        // LineChart's data is read through its private "data" field with reflection. The wait
        // below idles until a LineChart with data exists.
        val field = com.github.mikephil.charting.charts.LineChart::class.java.getDeclaredField("data").apply { isAccessible = true }
        var chart: com.github.mikephil.charting.data.LineData? = null
        SignedIn.waitFor("the burndown chart") {
            idle()
            chart = Views.find(agile.window.decorView) { it is com.github.mikephil.charting.charts.LineChart }?.let { field.get(it) } as com.github.mikephil.charting.data.LineData?
            chart != null
        }
        // the remaining issues start at the sprint's issue count
        assertEquals(server.data.issues.count { it.sprint?.id == 1 }.toFloat(), chart!!.dataSets.last().yVals.first().`val`)
    }

    @Test
    fun workBoardShowsTheActiveSprintInColumns() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        // The "In Progress" text is expected to be a column header of the Work board.
        Views.waitText(details, "In Progress")
    }
    @Test
    fun workBoardSearchShowsOnlyTheMatchingCards() {
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        val sprint = server.data.issues.filter { it.sprint?.id == 1 }
        sprint.forEach { Views.waitText(details, it.summary) }
        // The query "EXPIRED" is upper case while the summary is lower case, so the match must
        // ignore case.
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.search)
        (Views.find(details.window.decorView) { it is androidx.appcompat.widget.SearchView } as androidx.appcompat.widget.SearchView).setQuery("EXPIRED", false)
        SignedIn.waitFor("only the matching cards") {
            idle()
            // Polls until each sprint card is shown exactly when its summary contains "expired",
            // ignoring case. This checks both that matches stay and that the others are hidden.
            sprint.all { (Views.text(details, it.summary) != null) == it.summary.contains("expired", true) }
        }
    }

    @Test
    fun boardPickerOpensTheChosenBoard() {
        // A second board whose filter selects DEMO bugs only, so opening it should change the
        // backlog that is shown.
        val bugs = stubserver.Filter("20000", "Bugs", "project = DEMO AND issuetype = Bug ORDER BY Rank ASC", server.data.user("admin")!!)
        server.data.boards += stubserver.Board(2, "Bugs board", bugs)
        val details = Views.projectDetails("Demo Project")
        Views.waitText(details, "DEMO Sprint 1")
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.board)
        var picker: DialogFragment? = null
        SignedIn.waitFor("the board picker") {
            idle()
            picker = details.supportFragmentManager.findFragmentByTag("pickerFragmentTag") as DialogFragment?
            picker?.view?.let { root -> Views.find(root) { it is android.widget.TextView && it.text.toString() == "Bugs board" } } != null
        }
        // Climbs from the board's name to the nearest ancestor with a click listener, which is the
        // picker row.
        var row = Views.find(picker!!.requireView()) { it is android.widget.TextView && it.text.toString() == "Bugs board" }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // the chosen board's filter holds the bug alone, and none of its sprints
        SignedIn.waitFor("the bugs board's backlog") {
            idle()
            // Expects the sprint and a non-matching DEMO issue to disappear while the bug stays
            // visible.
            Views.text(details, "DEMO Sprint 1") == null && Views.text(details, "Offline list of assigned issues") == null &&
                Views.text(details, "Login fails with an expired session") != null
        }
    }

    @Test
    fun boardRowOfTheProjectsTabOpensTheBoard() {
        // A board whose filter spans DEMO and WEB. Project details is opened by the board's name,
        // and the test passes if the summary can be scrolled to and the Work tab opens.
        val both = stubserver.Filter("20000", "Cross-team", "project in (DEMO, WEB) ORDER BY Rank ASC", server.data.user("admin")!!)
        server.data.boards += stubserver.Board(2, "Cross-team board", both)
        val details = Views.projectDetails("Cross-team board")
        Views.scrollToText(details, "Broken link on the home page")
        Views.tab(details, "Work")
    }

    @Test
    fun workBoardShowsASwimlanePerAssignee() {
        server.data.boards.first().swimlaneStrategy = "assignee"
        // Assigning DEMO-2 to jdoe gives sprint 1 two distinct assignees. The !! requires every
        // sprint-1 issue to have an assignee.
        server.data.issue("DEMO-2")!!.assignee = server.data.user("jdoe")
        val details = Views.projectDetails("Demo Project")
        Views.tab(details, "Work")
        // one lane per assignee, named as the server names them
        val lanes = server.data.issues.filter { it.sprint?.id == 1 }.map { it.assignee!!.displayName }.distinct()
        assertEquals(2, lanes.size)
        lanes.forEach { Views.waitText(details, it) }
    }

    @Test
    fun backlogQuickFilterShowsOnlyItsIssues() {
        // Puts a quick filter named "Bugs" at entry 1 of the first board before the screen is
        // opened.
        server.data.boards.first().quickFilters[1] = "Bugs" to "issuetype = Bug"
        val details = Views.projectDetails("Demo Project")
        Views.waitText(details, "Offline list of assigned issues")
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.filter)
        Views.waitText(details, "Quick filter").performClick()
        Views.waitText(details, "Bugs").performClick()
        SignedIn.waitFor("the bugs alone") {
            idle()
            // Polls until the non-bug issue is hidden and the bug is still shown.
            Views.text(details, "Offline list of assigned issues") == null && Views.text(details, "Login fails with an expired session") != null
        }
    }
}
