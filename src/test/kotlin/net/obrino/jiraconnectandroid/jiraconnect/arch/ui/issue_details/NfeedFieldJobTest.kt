package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.back
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.clickRow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.shown
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.views
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueFieldsJobTest.Companion.pick
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job D4 for a field of the nFeed plug-in: its row shows the option the issue holds, its picker the options the server gives. */
@RunWith(RobolectricTestRunner::class)
class NfeedFieldJobTest {

    private val server = StubServer().start()

    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun searchesAndPicksAnOptionOfAnNfeedField() {
        val screen = open("DEMO-3")
        val picker = follow(screen) { clickRow(screen, "Website") }
        SignedIn.waitFor("the options") { options(picker) == server.data.projects.map { it.name }.toSet() }
        val menu = MenuBuilder(picker).also { picker.onCreateOptionsMenu(it) }
        (menu.findItem(R.id.search).actionView as SearchView).setQuery("help", false)
        SignedIn.waitFor("the options found") { options(picker) == setOf("Help Desk") }
        pick(picker, "Help Desk")
        back(screen, picker)
        SignedIn.waitFor("the option stored") { server.data.issue("DEMO-3")!!.nfeed["10900"] == listOf("10002") }
        SignedIn.waitFor("the option shown") { "Help Desk" in shown(screen) }
    }

    /** The texts of the picker's rows, laid out in full. */
    private fun options(picker: Activity): Set<String> {
        val list = views(picker.window.decorView).filterIsInstance<ListView>().firstOrNull() ?: return emptySet()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { views(list.getChildAt(it)) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toSet()
    }
}
