/*
 * Tests the issue search screen opened from Home's Search tile, against a stub server. openSearch
 * starts Home, taps the tile, builds whatever activity the app started from the captured intent,
 * and waits for rows. typeJql then switches the filter to its JQL editor and types key by key,
 * followed by a 300 ms pause, and search fires the editor's search action. Results are checked on
 * the shown rows, on toasts, or on the server's data, such as watchers and saved filters. screen
 * is set only by openSearch, so list must not be read before that call.
 */
package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import net.obrino.jiraconnectandroid.utils.CacheUtilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Jobs C1-C3: the Home "Search" tile opens the issue search; the list shows what the server's JQL search gives,
 * the filter editor builds JQL with the server's suggestions, and the search is saved as a filter.
 */
@RunWith(RobolectricTestRunner::class)
class IssueSearchJobTest {
    /**
     * Built as a field, so each test instance has its own server, stopped after the test.
     */
    private val server = StubServer().start()
    private lateinit var screen: AppCompatActivity
    /**
     * A getter, so it reads the list from whichever activity screen currently holds.
     */
    private val list get() = HomeScreen.list(screen, R.id.issue_search_list)

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    /** Home, then the Search tile, then the screen the app opens for it. */
    private fun openSearch(): AppCompatActivity {
        val home = HomeScreen.start()
        // The tiles list is found with the R class of the shortcuts package, not the issue package
        // imported above.
        tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Search")
        screen = started()
        // Waiting for rows makes openSearch return only once the first search result is shown.
        SignedIn.waitFor("the issues") { rows(list).isNotEmpty() }
        return screen
    }

    @Suppress("UNCHECKED_CAST")
    private fun started(): AppCompatActivity {
        var next: Intent? = null
        // Each read of nextStartedActivity takes an intent off the application's queue, so the
        // loop ends on the first activity started.
        SignedIn.waitFor("the next screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
        // The class named in the intent's component is built and set up with that intent, so its
        // extras reach the activity. The cast fails if the started screen is not an
        // AppCompatActivity.
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get() as AppCompatActivity
    }

    /** Switches the filter to JQL and types it as a user does, key by key. */
    private fun typeJql(jql: String): EditText {
        // the basic editor's switch, unless the filter opens in the JQL editor already
        SignedIn.waitFor("the filter editor") { screen.findViewById<android.view.View?>(R.id.issue_filter_basic_mode_toggle) != null || screen.findViewById<EditText?>(R.id.issue_filter_advance_jql_text) != null }
        // Null-safe click: if the filter already opens in the JQL editor, there is no toggle and
        // nothing is clicked.
        screen.findViewById<android.view.View?>(R.id.issue_filter_basic_mode_toggle)?.performClick()
        SignedIn.waitFor("the JQL editor") { screen.findViewById<EditText>(R.id.issue_filter_advance_jql_text) != null }
        val editor = screen.findViewById<EditText>(R.id.issue_filter_advance_jql_text)
        editor.requestFocus()
        // Clears any JQL the filter already held, so only the typed text remains.
        editor.setText("")
        type(editor, jql)
        return editor
    }

    /** Key by key, then the pause after typing that the editor waits for before it reads the text. */
    private fun type(editor: EditText, text: String) {
        // One append per character, so the editor gets a change for each key as a keyboard would
        // give it.
        text.forEach { editor.text.append(it) }
        pause()
    }

    private fun pause() {
        // The pause is measured on the wall clock and polled through SignedIn.waitFor.
        val until = System.currentTimeMillis() + 300
        SignedIn.waitFor("the editor to read the text") { System.currentTimeMillis() > until }
    }

    private fun search(editor: EditText) = editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

    @Test
    fun searchTileListsTheServersIssuesAndARowActionWatchesOne() {
        openSearch()
        // the list shows every issue the server holds (a loading row may come and go first)
        SignedIn.waitFor("all the server's issues") { list.adapter!!.itemCount == server.data.issues.size }
        // The first row's watch action is expected to act on WEB-2, so the server's search must
        // list WEB-2 first.
        list.getChildAt(0).findViewById<android.view.View>(R.id.issue_search_item_action_watch).performClick()
        SignedIn.waitFor("the watch on the server") { server.data.user("admin") in server.data.issue("WEB-2")!!.watchers }
    }

    @Test
    fun jqlIsTypedWithTheServersSuggestionsAndSearched() {
        openSearch()
        // Typing the prefix proj makes the editor offer the server's suggestions for it.
        val editor = typeJql("proj")
        val suggestions = HomeScreen.list(screen, R.id.issue_filter_advance_suggestions_list)
        // Picking the suggestion completes the word in the editor to project.
        tap(suggestions, "project")
        type(editor, " = WE")
        // The project suggestion row shows name and key. The assertion below expects the pick to
        // leave project = WEB.
        tap(suggestions, "Website (WEB)")
        pause()
        // trim drops the spacing that may surround the completed text.
        assertEquals("project = WEB", editor.text.toString().trim())
        search(editor)
        // Two rows are expected, and each must carry a WEB key.
        SignedIn.waitFor("the WEB issues") { rows(list).size == 2 }
        assertTrue(rows(list).all { "WEB-" in it })
    }

    @Test
    fun aBlankTextInTheBasicFilterKeepsTheProject() {
        // The device is set online before Home starts, because only then does Home cache the
        // projects this test needs.
        CreateScreen().online(true)
        openSearch()
        // the basic filter picks projects from those Home caches on an online device
        SignedIn.waitFor("the cached projects") { CacheUtilities.getProjects()?.any { it.key == "WEB" } == true }
        typeJql("project = WEB")
        // Switches from the JQL editor back to the basic filter, which must then show its
        // components for the project.
        screen.findViewById<android.view.View>(R.id.issue_filter_advance_mode_toggle).performClick()
        // A missing progress view gives null == false, which is false, so the wait goes on until
        // the progress view exists but is hidden and the main container is shown.
        SignedIn.waitFor("the basic filter's components") {
            screen.findViewById<android.view.View?>(R.id.issue_filter_basic_progress)?.isShown == false &&
                screen.findViewById<android.view.View>(R.id.issue_filter_basic_main_container).isShown
        }
        val text = screen.findViewById<EditText>(R.id.issue_filter_basic_edit_text_component)
        // Only a blank is typed, and the search must still stay narrowed to WEB: two rows, each
        // with a WEB key.
        text.text.append(" ")
        search(text)
        SignedIn.waitFor("the WEB issues") { rows(list).size == 2 }
        assertTrue(rows(list).all { "WEB-" in it })
    }

    @Test
    fun jqlTheServerRefusesShowsItsMessage() {
        openSearch()
        search(typeJql("colour = red"))
        // Waits for any toast, then requires its text to be the server's error message word for
        // word.
        SignedIn.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Field 'colour' does not exist or you do not have permission to view it.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSearchIsSavedAsAFilter() {
        openSearch()
        search(typeJql("project = WEB"))
        SignedIn.waitFor("the WEB issues") { rows(list).size == 2 }
        shadowOf(screen).clickMenuItem(R.id.issue_filter_save_as)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Idles the main looper so the dialog's content is in place before the name field is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The name field starts filled with Search.
        assertEquals("Search", dialog.findViewById<EditText>(R.id.issue_filter_name_input_edit_text)!!.text.toString())
        dialog.findViewById<EditText>(R.id.issue_filter_name_input_edit_text)!!.setText("Web work")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.waitFor("the filter on the server") { server.data.filters.any { it.name == "Web work" } }
        // The new filter stores exactly the JQL that was searched.
        assertEquals("project = WEB", server.data.filters.single { it.name == "Web work" }.jql)
    }
}
