/*
 * Checks the Issues tab of a project's details against a stub server. Views helpers open the
 * details, switch the tab, click a text and catch the next screen. One test compares the issue
 * keys shown for Open issues with the server's unresolved WEB issues. The other stores a running
 * timer in preferences and requires two shortcut tiles to be tinted differently.
 */
package net.obrino.jiraconnectandroid.home

import android.graphics.PorterDuffColorFilter
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.filter.shortcuts.ShortcutWidget
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.project.Views
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job C5: the "Issues" tab of a project's details, the built-in lists narrowed to the project. */
@RunWith(RobolectricTestRunner::class)
class ProjectIssuesJobTest {
    private val server = StubServer().start()

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theIssuesTabListsTheProjectsOpenIssues() {
        val details = Views.projectDetails("Website")
        Views.tab(details, "Issues")
        Views.clickText(details, "Open issues")
        val search = Views.next(details, OuterFragmentActivity::class.java)
        // Open means unresolved here (resolution is null), and the keys are compared as a set, so
        // order does not matter.
        val open = server.data.issues.filter { it.project.key == "WEB" && it.resolution == null }.map { it.key }.toSet()
        SignedIn.waitFor("the issues $open") {
            search.findViewById<RecyclerView?>(R.id.issue_search_list)?.let { list -> rows(list).mapNotNull { Regex("[A-Z]+-\\d+").find(it)?.value }.toSet() == open } == true
        }
    }

    @Test
    fun theRunningTimersListHasAColourOfItsOwn() {
        // Seeds WEB-1 as a running timer, so the Running timers tile has something to show.
        PreferenceManager.getDefaultSharedPreferences(SignedIn.app).edit().putString("timer_issue_keys", "WEB-1").commit()
        val details = Views.projectDetails("Website")
        Views.tab(details, "Issues")
        // Climbs from the label's view through its parents to the enclosing ShortcutWidget, then
        // reads the colour of the filter on its foreground image. The cast fails if that filter is
        // not a PorterDuffColorFilter.
        fun tint(name: String): Int {
            var tile: View = Views.waitText(details, name)
            while (tile !is ShortcutWidget) tile = tile.parent as View
            return (tile.findViewById<ImageView>(net.obrino.jiraconnectandroid.core.R.id.core_circle_mask_image_foreground).colorFilter as PorterDuffColorFilter).color
        }
        // Only a difference is required, not any particular colour.
        assertNotEquals(tint("Updated recently"), tint("Running timers"))
    }
}
