/*
 * Tests the issue screen's rows and menu items that open a picker, an edit or transition screen,
 * or another issue. Each test checks the stub server's data and often the redrawn screen as well.
 * Navigation goes through IssueDetailsJobTest's companion: follow builds the child activity, and
 * back returns its result and settles the rows. Pickers are ListViews driven by pick, which lays
 * the list out in a tall window and taps the row showing a text. Multi-select pickers also need
 * picker_done before their result exists. Results between the edit screen and its pickers are
 * passed with receiveResult, because back only takes the issue screen.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.view.View
import com.fenbenia.testing.Compose
import net.obrino.jiraconnectandroid.core.ui.maps.LatLng
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import net.obrino.jiraconnectandroid.jiraconnect.SearchActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import android.widget.CheckBox
import android.widget.EditText
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.back
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.clickRow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.views
import net.obrino.jiraconnectandroid.testing.SignedIn
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.utils.AsyncRestClient
import net.obrino.jiraconnectandroid.utils.CacheUtilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Jobs D3, D4 (also an nFeed field), D5, D9, D12, D18 and the sub-task row: the issue screen's rows that open a picker or another issue. */
@RunWith(RobolectricTestRunner::class)
class IssueFieldsJobTest {

    private val server = StubServer().start()

    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun transitionsWithoutAScreen() {
        val screen = open("DEMO-1")
        // The status row opens the transition picker. In Progress has no screen, so returning the
        // pick applies it at once.
        val picker = follow(screen) { clickRow(screen, screen.getString(R.string.status)) }
        pick(picker, "In Progress")
        back(screen, picker)
        SignedIn.waitFor("the status changed") { server.data.issue("DEMO-1")!!.status.name == "In Progress" }
    }

    @Test
    fun transitionsFromTheMenu() {
        val screen = open("DEMO-1")
        // Checked first, so the later wait proves the text was redrawn after the change.
        assertFalse("In Progress" in IssueDetailsJobTest.shown(screen))
        val picker = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_transition) }
        pick(picker, "In Progress")
        back(screen, picker)
        SignedIn.waitFor("the status changed") { server.data.issue("DEMO-1")!!.status.name == "In Progress" }
        // After back, the screen reloads and shows the new status, which is polled for.
        SignedIn.waitFor("the status shown") { "In Progress" in IssueDetailsJobTest.shown(screen) }
    }

    @Test
    fun transitionsThroughAScreenWithARequiredDate() {
        val transition = schedule()
        // done_action submits the transition screen with the date that schedule picked.
        shadowOf(transition).clickMenuItem(R.id.done_action)
        val issue = server.data.issue("DEMO-1")!!
        SignedIn.waitFor("the status changed") { issue.status.name == "In Progress" }
        // The picked date is stored in year-month-day form.
        assertEquals("2030-01-31", issue.dueDate)
    }

    @Test
    fun sendsADecimalNumberFromATransitionScreen() {
        val transition = schedule()
        // The text 1.5 must reach the server as the number 1.5 under field 11005.
        field(transition, "Story points").setText("1.5")
        shadowOf(transition).clickMenuItem(R.id.done_action)
        SignedIn.waitFor("the number stored") { server.data.issue("DEMO-1")!!.numbers["11005"] == 1.5 }
    }

    /** Picks DEMO-1's transition Schedule from its status row, and on the screen it opens the required due date 2030-01-31. */
    private fun schedule(): android.app.Activity {
        val screen = open("DEMO-1")
        // Schedule is a transition with a screen, so returning the pick makes the issue screen
        // start that screen.
        val picker = follow(screen) { clickRow(screen, screen.getString(R.string.status)) }
        pick(picker, "Schedule")
        // follow catches the screen that the issue screen starts while back delivers the picker's
        // result.
        val transition = follow(screen) { back(screen, picker) }
        // The label's asterisk marks a required field. Polling is needed because the screen adds
        // its fields after loading.
        SignedIn.waitFor("the field Due date") { views(transition.window.decorView).any { it is TextView && it.text == "Due date *" } }
        field(transition, "Due date *").performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2030, 0, 31); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The field is filled only after the dialog's callback runs.
        SignedIn.waitFor("the date picked") { field(transition, "Due date *").text.isNotEmpty() }
        return transition
    }

    @Test
    fun opensASubtaskFromItsRow() {
        val screen = open("DEMO-1")
        // The sub-task row opens another issue screen. Its title must be that issue's key, DEMO-4.
        val subtask = follow(screen) { clickRow(screen, "Reproduce on a test server") } as IssueDetailActivity
        IssueDetailsJobTest.settle(subtask)
        assertEquals("DEMO-4", subtask.supportActionBar!!.title)
    }

    @Test
    fun linksToAnotherIssue() {
        val screen = open("DEMO-1")
        val types = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_link) }
        // The link type picker finishes itself once a type is picked, with no done item.
        pick(types, "is blocked by")
        SignedIn.waitFor("the link type chosen") { types.isFinishing }
        val search = follow(screen) {
            // Handing the type picker's result to the issue screen makes it start the issue
            // search, which follow catches.
            shadowOf(screen).receiveResult(types.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        } as SearchActivity
        // setQuery with submit true runs the search for WEB-1.
        views(search.window.decorView).filterIsInstance<SearchView>().single().setQuery("WEB-1", true)
        val list = views(search.window.decorView).filterIsInstance<ListView>().single()
        // Exactly one match must be listed before it is clicked.
        SignedIn.waitFor("the issue found") { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        back(screen, search)
        // stored as WEB-1 blocks DEMO-1; each end shows the other issue with the phrase seen from it, and opens it
        val link = server.data.links.single()
        assertEquals(listOf("Blocks", "WEB-1", "DEMO-1"), listOf(link.type.name, link.inward.key, link.outward.key))
        // The issue screen shows the link's phrase from its own end, next to the other issue's
        // key.
        assertTrue(IssueDetailsJobTest.shown(screen).containsAll(listOf("is blocked by", "WEB-1")))
        val other = follow(screen) { clickRow(screen, "WEB-1") } as IssueDetailActivity
        IssueDetailsJobTest.settle(other)
        // The other end shows the reverse phrase next to DEMO-1.
        assertTrue(IssueDetailsJobTest.shown(other).containsAll(listOf("blocks", "DEMO-1")))
    }

    @Test
    fun assignsFromTheUserPicker() {
        assignJohnDoe(server)
    }

    @Test
    fun editsThePriorityFromItsRow() {
        val screen = open("DEMO-1")
        // Medium is the text of DEMO-1's priority row.
        val picker = follow(screen) { clickRow(screen, "Medium") }
        pick(picker, "High")
        back(screen, picker)
        SignedIn.waitFor("the priority changed") { server.data.issue("DEMO-1")!!.priority.name == "High" }
    }

    @Test
    fun editsComponentsFixVersionsAndLabelsOnTheEditScreen() {
        val screen = open("DEMO-1")
        val edit = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_edit) }
        var boxes = emptyList<CheckBox>()
        // DEMO-1's edit screen shows four check boxes, two components and two fix versions. The
        // wait passes only when exactly four exist.
        SignedIn.waitFor("the edit screen's check boxes") { boxes = views(edit.window.decorView).filterIsInstance<CheckBox>(); boxes.size == 4 }
        // Initially only Backend and 2.0 are checked, in layout order.
        assertEquals(listOf("Backend", "2.0"), boxes.filter { it.isChecked }.map { it.text.toString() })
        boxes.single { it.text == "Mobile" }.performClick()
        boxes.single { it.text == "1.0" }.performClick()
        // The comma-separated text is stored as the two labels auth and login, with the space
        // after the comma dropped.
        field(edit, "Labels").setText("auth, login")
        shadowOf(edit).clickMenuItem(R.id.edit_action)
        val issue = server.data.issue("DEMO-1")!!
        SignedIn.waitFor("the edit stored") { issue.labels == listOf("auth", "login") }
        // Both checkbox clicks add values, so Mobile joins Backend and 1.0 joins 2.0.
        assertEquals(setOf("Backend", "Mobile"), issue.components.map { it.name }.toSet())
        assertEquals(setOf("1.0", "2.0"), issue.fixVersions.map { it.name }.toSet())
        back(screen, edit)
        val texts = IssueDetailsJobTest.shown(screen)
        // Each new value must appear in some shown text after the screen reloads.
        assertTrue(texts.toString(), listOf("Mobile", "login", "1.0").all { v -> texts.any { it.contains(v) } })
    }

    @Test
    fun addsARequestParticipantOnTheEditScreen() {
        val issue = server.data.issues.first { it.summary == "Cannot reach the VPN" }
        // Participants are a multi-select picker, so multi makes the helper press picker_done.
        val screen = pickOnEditScreen(issue.key, "Request participants", "Ada Admin", multi = true)
        assertEquals(listOf("admin"), issue.participants.map { it.name })
        assertTrue(IssueDetailsJobTest.shown(screen).contains("Ada Admin"))
    }

    @Test
    fun editsTheLabelsOfARequestWithParticipantsOnTheEditScreen() {
        // the fields Home's start caches tell the edit screen the participants' field, which it saves apart
        MyApplication.getInstance().initORM(AsyncRestClient.getInstance().baseUrl, AsyncRestClient.getInstance().userName)
        // Waits until the cache reports customfield_10600 as the participants field.
        CacheUtilities.cache(SignedIn.app)
        SignedIn.waitFor("the cached fields") { CacheUtilities.getRequestParticipantsFieldId() == "customfield_10600" }
        val issue = server.data.issues.first { it.summary == "New laptop for Ada" }
        val screen = open(issue.key)
        val edit = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_edit) }
        SignedIn.waitFor("the field Labels") { views(edit.window.decorView).any { it is TextView && it.text == "Labels" } }
        field(edit, "Labels").setText("laptop")
        shadowOf(edit).clickMenuItem(R.id.edit_action)
        back(screen, edit)
        // Read right after back, which has already settled the rows, so the labels are stored by
        // then.
        assertEquals(listOf("laptop"), issue.labels)
    }

    @Test
    fun putsAnIssueInASprintOnTheEditScreen() {
        val screen = pickOnEditScreen("DEMO-3", "Sprint", "DEMO Sprint 1")
        // The sprint is stored by name on the issue and also shown on the screen.
        assertEquals("DEMO Sprint 1", server.data.issue("DEMO-3")!!.sprint?.name)
        assertTrue(IssueDetailsJobTest.shown(screen).contains("DEMO Sprint 1"))
    }

    @Test
    fun changesTheIssueTypeOnTheEditScreen() {
        val screen = pickOnEditScreen("DEMO-1", "Issue type *", "Task")
        assertEquals("Task", server.data.issue("DEMO-1")!!.type.name)
        assertTrue(IssueDetailsJobTest.shown(screen).contains("Task"))
    }

    @Test
    fun picksAnAssetOnTheEditScreen() {
        val screen = pickOnEditScreen("DEMO-1", "Hardware", "db-01")
        // The asset picked as db-01 is stored under field 10701 by its key, ITA-3.
        assertEquals(listOf("ITA-3"), server.data.issue("DEMO-1")!!.assets["10701"].orEmpty().map { it.key })
        assertTrue(IssueDetailsJobTest.shown(screen).toString(), IssueDetailsJobTest.shown(screen).any { it.startsWith("db-01") })
    }

    @Test
    fun picksAGroupOnTheEditScreen() {
        val issue = server.data.issues.first { it.summary == "Cannot reach the VPN" }
        val screen = pickOnEditScreen(issue.key, "Team", "jira-users")
        // The group is stored by name under field 11000.
        assertEquals(listOf("jira-users"), issue.custom["11000"])
        assertTrue(IssueDetailsJobTest.shown(screen).toString(), IssueDetailsJobTest.shown(screen).contains("jira-users"))
    }

    @Test
    fun picksOptionsOfASelectRadioButtonsAndAMultiSelectOnTheEditScreen() {
        val issue = server.data.issues.first { it.summary == "Cannot reach the VPN" }
        val screen = open(issue.key)
        val edit = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_edit) }
        SignedIn.waitFor("the field Browser") { views(edit.window.decorView).any { it is TextView && it.text == "Browser" } }
        val spinner = views(row(edit, "Browser")).filterIsInstance<android.widget.Spinner>().single()
        // Selects the spinner position whose item equals Firefox. first throws if no item equals
        // it.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "Firefox" })
        // The Severity row's radio buttons hold one labeled Major, which gets clicked.
        views(row(edit, "Severity")).filterIsInstance<android.widget.RadioButton>().single { it.text == "Major" }.performClick()
        val picker = follow(edit) { field(edit, "Platforms").performClick() }
        // Platforms is a multi-select picker. Each pick toggles one option, so both options end up
        // chosen.
        pick(picker, "Linux")
        pick(picker, "iOS")
        shadowOf(picker).clickMenuItem(R.id.picker_done)
        // The picker's result goes to the edit screen, not the issue screen, so it is delivered
        // directly.
        shadowOf(edit).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(edit).clickMenuItem(R.id.edit_action)
        // The multi-select stores both values, compared as a set because their order is not fixed.
        // The select and the radio buttons store one value each.
        SignedIn.waitFor("the options stored") { issue.custom["11002"].orEmpty().toSet() == setOf("Linux", "iOS") }
        assertEquals(listOf("Firefox"), issue.custom["11001"])
        assertEquals(listOf("Major"), issue.custom["11004"])
        back(screen, edit)
        val texts = IssueDetailsJobTest.shown(screen)
        assertTrue(texts.toString(), listOf("Firefox", "Major", "Linux").all { v -> texts.any { it.contains(v) } })
    }

    @Test
    fun linksAnIssueToAnEpicOnTheEditScreen() {
        val screen = pickOnEditScreen("DEMO-2", "Epic Link", "Offline mode")
        // The epic is stored by key under field 11003, and the row shows that key.
        assertEquals(listOf("DEMO-5"), server.data.issue("DEMO-2")!!.custom["11003"])
        assertTrue(IssueDetailsJobTest.shown(screen).toString(), IssueDetailsJobTest.shown(screen).any { it.contains("DEMO-5") })
    }

    @Test
    fun picksComponentsFromTheirRow() {
        // the row opens a picker from 5 components on (fewer are check boxes)
        server.data.project("DEMO")!!.components += listOf("Web", "Docs", "Infra").mapIndexed { i, n -> stubserver.Component("1030$i", n) }
        val screen = open("DEMO-1")
        // Backend is the text of DEMO-1's components row.
        val picker = follow(screen) { clickRow(screen, "Backend") }
        pick(picker, "Mobile")
        shadowOf(picker).clickMenuItem(R.id.picker_done)
        back(screen, picker)
        SignedIn.waitFor("the components stored") { server.data.issue("DEMO-1")!!.components.map { it.name }.toSet() == setOf("Backend", "Mobile") }
    }

    @Test
    fun picksFixVersionsFromTheirRow() {
        val screen = open("DEMO-1")
        val picker = follow(screen) { clickRow(screen, "2.0") }
        pick(picker, "1.0")
        shadowOf(picker).clickMenuItem(R.id.picker_done)
        back(screen, picker)
        // The picked version is added to the existing 2.0, not put in its place.
        SignedIn.waitFor("the fix versions stored") { server.data.issue("DEMO-1")!!.fixVersions.map { it.name }.toSet() == setOf("1.0", "2.0") }
        SignedIn.waitFor("the fix versions shown") { IssueDetailsJobTest.shown(screen).any { it.contains("1.0") } }
    }

    @Test
    fun showsALocationFieldOnTheMap() {
        val screen = open("WEB-1")
        Compose.install()
        // The Location row's icon container opens the map screen.
        val map = follow(screen) { IssueDetailsJobTest.row(screen, "Location").findViewById<View>(R.id.icon_container).performClick() } as MapsActivity
        // The coordinates carried in the map screen's intent must equal the field's stored point.
        assertEquals(LatLng(47.3769, 8.5417), MapsActivity.getCoordinates(map.intent))
        Compose.waitFor("Location")
    }

    /** Opens the issue's edit screen from its menu, picks the item in the field's picker, saves, and returns to the issue. */
    /** D4 for a field of the nFeed plug-in: its row shows the option the issue holds, its picker the options the server gives. */
    @Test
    fun searchesAndPicksAnOptionOfAnNfeedField() {
        val screen = open("DEMO-3")
        val picker = follow(screen) { clickRow(screen, "Website") }
        // At first the options are exactly the names of all projects on the server.
        SignedIn.waitFor("the options") { options(picker) == server.data.projects.map { it.name }.toSet() }
        // The picker's menu is built here to reach the search item's SearchView.
        val menu = MenuBuilder(picker).also { picker.onCreateOptionsMenu(it) }
        (menu.findItem(R.id.search).actionView as SearchView).setQuery("help", false)
        SignedIn.waitFor("the options found") { options(picker) == setOf("Help Desk") }
        pick(picker, "Help Desk")
        back(screen, picker)
        // The option is stored under field 10900 by its id, 10002, while the row shows its name.
        SignedIn.waitFor("the option stored") { server.data.issue("DEMO-3")!!.nfeed["10900"] == listOf("10002") }
        SignedIn.waitFor("the option shown") { "Help Desk" in IssueDetailsJobTest.shown(screen) }
    }

    /** The texts of the picker's rows, laid out in full. */
    private fun options(picker: android.app.Activity): Set<String> {
        // With no ListView yet, the result is an empty set, which keeps the caller's wait polling.
        val list = views(picker.window.decorView).filterIsInstance<ListView>().firstOrNull() ?: return emptySet()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Every non-blank text in the laid-out rows, as a set, so duplicates and order do not
        // matter.
        return (0 until list.childCount).flatMap { views(list.getChildAt(it)) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toSet()
    }

    /**
     * Opens the issue's edit screen from its menu and waits for the field's label. It picks the
     * item in that field's picker, returns the result to the edit screen, saves, and then hands
     * the edit screen back to the issue screen.
     */
    private fun pickOnEditScreen(key: String, label: String, item: String, multi: Boolean = false): IssueDetailActivity {
        val screen = open(key)
        val edit = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_edit) }
        SignedIn.waitFor("the field $label") { views(edit.window.decorView).any { it is TextView && it.text == label } }
        val picker = follow(edit) { field(edit, label).performClick() }
        pick(picker, item)
        // Only multi-select pickers need done. Single pickers finish with their result as soon as
        // an item is picked.
        if (multi) shadowOf(picker).clickMenuItem(R.id.picker_done)
        shadowOf(edit).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(edit).clickMenuItem(R.id.edit_action)
        back(screen, edit)
        return screen
    }

    companion object {
        /** DEMO-1's assignee row opens the user picker; John Doe picked there becomes the server's assignee. */
        fun assignJohnDoe(server: StubServer) {
            val screen = open("DEMO-1")
            // Ada Admin is the text of DEMO-1's assignee row.
            val picker = follow(screen) { clickRow(screen, "Ada Admin") }
            pick(picker, "John Doe")
            back(screen, picker)
            // The stub records the assignee by user name, so John Doe is stored as jdoe.
            SignedIn.waitFor("the assignee changed") { server.data.issue("DEMO-1")!!.assignee?.name == "jdoe" }
        }

        /** The edit screen's row of the label. */
        fun row(edit: android.app.Activity, label: String): ViewGroup = views(edit.window.decorView).filterIsInstance<ViewGroup>()
            .first { row -> (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == label } }

        /** The edit screen's input under the label. */
        fun field(edit: android.app.Activity, label: String): EditText = views(row(edit, label)).filterIsInstance<EditText>().single()

        /** Taps the picker's item that shows the text. */
        fun pick(picker: android.app.Activity, text: String) {
            var item: View? = null
            SignedIn.waitFor("the item $text") {
                val list = views(picker.window.decorView).filterIsInstance<ListView>().firstOrNull()
                // The picker's list is laid out 4000 pixels tall, so rows far down are created
                // too. Each poll repeats this, because the list may fill late.
                list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list?.layout(0, 0, 1080, 4000)
                // The first row whose subtree has a TextView with exactly the text. It stays null
                // while the list is missing or not yet filled.
                item = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == text } } }
                item != null
            }
            // Among the row's views, in pre-order, the last clickable one that contains the text
            // is taken. That is the clickable view closest to the text, and it gets the click.
            views(item!!).last { v -> v.hasOnClickListeners() && views(v).any { it is TextView && it.text.toString() == text } }.performClick()
        }
    }
}
