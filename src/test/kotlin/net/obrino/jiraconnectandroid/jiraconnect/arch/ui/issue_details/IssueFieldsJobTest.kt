package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.view.View
import com.fenbenia.testing.Compose
import net.obrino.jiraconnectandroid.core.ui.maps.LatLng
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import net.obrino.jiraconnectandroid.jiraconnect.SearchActivity
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.back
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.clickRow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.views
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Jobs D3, D4, D5, D9, D12, D18 and the sub-task row: the issue screen's rows that open a picker or another issue. */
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
        val picker = follow(screen) { clickRow(screen, screen.getString(R.string.status)) }
        pick(picker, "In Progress")
        back(screen, picker)
        SignedIn.waitFor("the status changed") { server.data.issue("DEMO-1")!!.status.name == "In Progress" }
    }

    @Test
    fun opensASubtaskFromItsRow() {
        val screen = open("DEMO-1")
        val subtask = follow(screen) { clickRow(screen, "Reproduce on a test server") } as IssueDetailActivity
        IssueDetailsJobTest.settle(subtask)
        assertEquals("DEMO-4", subtask.supportActionBar!!.title)
    }

    @Test
    fun linksToAnotherIssue() {
        val screen = open("DEMO-1")
        val types = follow(screen) { IssueDetailsJobTest.menu(screen, R.id.action_link) }
        pick(types, "blocks")
        SignedIn.waitFor("the link type chosen") { types.isFinishing }
        val search = follow(screen) {
            shadowOf(screen).receiveResult(types.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        } as SearchActivity
        views(search.window.decorView).filterIsInstance<SearchView>().single().setQuery("WEB-1", true)
        val list = views(search.window.decorView).filterIsInstance<ListView>().single()
        SignedIn.waitFor("the issue found") { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        SignedIn.waitFor("the link stored") {
            server.data.links.any { it.type.name == "Blocks" && setOf(it.inward.key, it.outward.key) == setOf("DEMO-1", "WEB-1") }
        }
    }

    @Test
    fun assignsFromTheUserPicker() {
        val screen = open("DEMO-1")
        val picker = follow(screen) { clickRow(screen, "Ada Admin") }
        pick(picker, "John Doe")
        back(screen, picker)
        SignedIn.waitFor("the assignee changed") { server.data.issue("DEMO-1")!!.assignee?.name == "jdoe" }
    }

    @Test
    fun editsThePriorityFromItsRow() {
        val screen = open("DEMO-1")
        val picker = follow(screen) { clickRow(screen, "Medium") }
        pick(picker, "High")
        back(screen, picker)
        SignedIn.waitFor("the priority changed") { server.data.issue("DEMO-1")!!.priority.name == "High" }
    }

    @Test
    fun showsALocationFieldOnTheMap() {
        val screen = open("WEB-1")
        Compose.install()
        val map = follow(screen) { IssueDetailsJobTest.row(screen, "Location").findViewById<View>(R.id.icon_container).performClick() } as MapsActivity
        assertEquals(LatLng(47.3769, 8.5417), MapsActivity.getCoordinates(map.intent))
        Compose.waitFor("Location")
    }

    companion object {
        /** Taps the picker's item that shows the text. */
        fun pick(picker: android.app.Activity, text: String) {
            var item: View? = null
            SignedIn.waitFor("the item $text") {
                val list = views(picker.window.decorView).filterIsInstance<ListView>().firstOrNull()
                list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list?.layout(0, 0, 1080, 4000)
                item = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == text } } }
                item != null
            }
            views(item!!).last { v -> v.hasOnClickListeners() && views(v).any { it is TextView && it.text.toString() == text } }.performClick()
        }
    }
}
