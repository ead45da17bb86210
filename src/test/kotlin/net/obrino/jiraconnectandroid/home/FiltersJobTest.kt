/*
 * Drives the Filters tab of Home against a stub server and checks the stub server's data to
 * confirm that tapping stars, filters and menu items reaches the server. Each test gets its own
 * server. The test signs in, starts Home, switches to the filters branch, then waits for a known
 * saved filter row, so every test begins with the list loaded. The server is stopped afterwards.
 * Rows are read through HomeScreen, which lays the list out first. The issue list is looked up by
 * id only when needed, because it may not exist until a filter is opened.
 */
package net.obrino.jiraconnectandroid.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Jobs C4 and C6: the Filters tab lists the starred, built-in and all saved filters of the server; a star is set on
 * the server; a filter, or a built-in list, opens the issue search with its issues. C3: an own filter, opened from
 * the tab, is saved with the JQL edited in its (minimized, then shown) filter panel.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersJobTest {
    /**
     * This is a field initializer, and JUnit makes a new instance for each test method, so each
     * test starts its own server, which stop() shuts down.
     */
    private val server = StubServer().start()
    /**
     * A getter, so the user is looked up in the server's current data on each read. The !! fails
     * the test if the stub holds no such user.
     */
    private val admin get() = server.data.user("admin")!!
    private lateinit var home: HomeActivity
    /**
     * Also a getter, so the RecyclerView is found again on every read and follows whatever list
     * Home currently shows under that id.
     */
    private val filters: RecyclerView get() = HomeScreen.list(home, R.id.list)

    @Before
    fun signIn() {
        SignedIn.account(server)
        home = HomeScreen.start()
        home.findViewById<View>(R.id.home_filters_branch).performClick()
        // Waiting for a saved filter's row means setup returns only after the server's filters
        // were loaded and laid out.
        SignedIn.waitFor("the filters") { rows(filters).any { "Demo bugs" in it } }
    }

    @After
    fun stop() = server.stop()

    /** The keys the issue list shows. */
    private fun shownKeys(): List<String> {
        val list = HomeScreen.list(home, R.id.issue_search_list)
        // Keeps the first token shaped like an issue key (capital letters, a dash, digits) from
        // each row. Rows without one, such as headings or a loading row, are dropped by
        // mapNotNull.
        return rows(list).mapNotNull { Regex("[A-Z]+-\\d+").find(it)?.value }
    }

    /**
     * Returns the attached child whose texts include the exact text. first throws when no row on
     * screen matches, so callers must wait for the row first.
     */
    private fun row(text: String) = (0 until filters.childCount).map { filters.getChildAt(it) }.first { HomeScreen.texts(it).contains(text) }

    @Test
    fun aStarIsSetOnTheServerAndTheFilterOpensItsIssues() {
        // Before any star is set, the list starts with the Starred heading followed by My open
        // issues.
        assertEquals(listOf("Starred", "My open issues"), rows(filters).take(2))
        row("Demo bugs").findViewById<View>(R.id.star).performClick()
        // Checks the server's record, not the screen: the admin must be among the filter's
        // favouredBy users. single fails unless exactly one filter has that name.
        SignedIn.waitFor("the star on the server") { admin in server.data.filters.single { it.name == "Demo bugs" }.favouredBy }
        // Then the screen must show the change, with the starred filter as the section's third
        // row.
        SignedIn.waitFor("the starred section") { rows(filters).take(3) == listOf("Starred", "My open issues", "Demo bugs") }

        tap(filters, "Demo bugs")
        // While the search list is absent, the nullable lookup gives null, null == true is false,
        // and the wait goes on.
        SignedIn.waitFor("the filter's issues") { home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { shownKeys() == listOf("DEMO-1") } == true }
    }

    @Test
    fun aBuiltInListShowsTheIssuesReportedByMe() {
        tap(filters, "Reported by me")
        // The expected keys come from the server's data rather than a fixed list, and are compared
        // as sets because only membership matters.
        val reported = server.data.issues.filter { it.reporter == admin }.map { it.key }.toSet()
        SignedIn.waitFor("the issues $reported") { home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { shownKeys().toSet() == reported } == true }
    }

    @Test
    fun anOwnFilterIsUpdatedWithTheEditedJql() {
        tap(filters, "Filter for DEMO board")
        // The filter's search must show rows before the filter panel is asked for.
        SignedIn.waitFor("the filter's issues") { home.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { rows(it).isNotEmpty() } == true }
        shadowOf(home).clickMenuItem(R.id.issue_search_filter_show)
        // the basic editor's switch, unless the filter opens in the JQL editor already
        SignedIn.waitFor("the filter editor") { home.findViewById<View?>(R.id.issue_filter_basic_mode_toggle) != null || home.findViewById<EditText?>(R.id.issue_filter_advance_jql_text) != null }
        // Null-safe click: without the basic toggle the panel is already in JQL mode, and nothing
        // is clicked.
        home.findViewById<View?>(R.id.issue_filter_basic_mode_toggle)?.performClick()
        SignedIn.waitFor("the JQL editor") { home.findViewById<EditText?>(R.id.issue_filter_advance_jql_text) != null }
        val editor = home.findViewById<EditText>(R.id.issue_filter_advance_jql_text)
        editor.requestFocus()
        // The old JQL is cleared, and the new text is appended one character at a time, so the
        // editor sees each change as typing would make it.
        editor.setText("")
        "project = DEMO AND status = Open".forEach { editor.text.append(it) }
        // Waits 300 ms of wall-clock time, so the editor has read the typed text before the search
        // action fires.
        val until = System.currentTimeMillis() + 300
        SignedIn.waitFor("the editor to read the text") { System.currentTimeMillis() > until }
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Compared as a list, so the server's order matters: DEMO-4 before DEMO-1.
        SignedIn.waitFor("the open DEMO issues") { shownKeys() == listOf("DEMO-4", "DEMO-1") }

        // The save item is clicked only once the options menu holds it as visible.
        SignedIn.waitFor("the save item") { shadowOf(home).optionsMenu?.findItem(R.id.issue_filter_save)?.isVisible == true }
        shadowOf(home).clickMenuItem(R.id.issue_filter_save)
        // Success is judged on the stored filter: its jql must equal the typed text exactly.
        SignedIn.waitFor("the filter changed on the server") { server.data.filters.single { it.name == "Filter for DEMO board" }.jql == "project = DEMO AND status = Open" }
    }
}
