/*
 * Exercises Home's shortcut grid end to end. Each test writes the admin user's property on the
 * server, opens Home, and drives the shortcuts through menus, dialogs, drag callbacks and activity
 * recreation. It then checks the rows shown and the JSON the server holds. seed and stored are two
 * sides of one round trip: seed encodes a JSON array with ShortcutsEncryptionManager and stores
 * the result with its byte count, and stored decodes both fields back. Saves and reloads are
 * asynchronous, so every check polls through SignedIn.waitFor, and settle lets a reload end before
 * rows are read again.
 */
package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import net.obrino.jiraconnectandroid.home.HomeScreen.rows
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.testing.SignedIn
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutActivity
import net.obrino.shortcuts.main.ShortcutsEncryptionManager
import net.obrino.shortcuts.main.presentation.ShortcutsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Jobs B1-B4: the Home board of tiles and the user's shortcuts, kept in the user property
 * fenbenia.home.configuration on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutsJobTest {
    private val server = StubServer().start()
    /**
     * A getter, so each access looks up the user named admin again; !! fails at once if the server
     * has no such user.
     */
    private val admin get() = server.data.user("admin")!!
    private val key = "fenbenia.home.configuration"
    /**
     * Set by openHome and replaced in the rotation test; list is a getter, so it always reads the
     * current activity.
     */
    private lateinit var home: HomeActivity
    private val list get() = HomeScreen.list(home, R.id.list)

    @Before
    fun signIn() {
        SignedIn.account(server)
    }

    @After
    fun stop() = server.stop()

    /** Puts shortcuts into the user property, encoded as the app stores them. */
    private fun seed(vararg shortcuts: String) {
        // The shortcuts are joined into one JSON array before encoding; for example,
        // seed(url("A"), url("B")) encodes [{...A...},{...B...}].
        val value = ShortcutsEncryptionManager().encryptShortcuts(shortcuts.joinToString(",", "[", "]"))
        // The encoded string and its byte count are stored side by side, and stored hands both
        // back to decryptShortcuts, so the two must stay paired.
        admin.properties[key] = JsonParser.parseString("""{"shortcuts":"${value.shortcuts}","shortcuts_bytes_count":${value.bytesCount}}""")
    }

    /** The shortcuts JSON that the server now holds. */
    private fun stored(): String = admin.properties.getValue(key).asJsonObject.let {
        // getValue throws when the property was never written, so this is called only after a seed
        // or a save.
        ShortcutsEncryptionManager().decryptShortcuts(it["shortcuts"].asString, it["shortcuts_bytes_count"].asInt)
    }

    private fun url(name: String) = """{"type":"url","colorHex":"#0052CC","name":"$name","url":"https://wiki.example.org/$name"}"""

    private fun openHome(vararg shows: String): HomeActivity {
        home = HomeScreen.start()
        // Waits until each given name is contained in some row; with no names given, all() is true
        // on the first poll.
        SignedIn.waitFor("the shortcuts ${shows.toList()}") { rows(list).let { rows -> shows.all { s -> rows.any { s in it } } } }
        return home
    }

    /**
     * single() fails when Home holds no ShortcutsFragment or more than one.
     */
    private fun fragment() = home.supportFragmentManager.fragments.filterIsInstance<ShortcutsFragment>().single()

    @Test
    fun homeShowsTheTilesAndTheStoredShortcutsAndRefreshes() {
        seed(url("Wiki"))
        openHome("Wiki")
        // The tile row is compared by equality, so both the set of tiles and their order are
        // fixed.
        assertEquals(listOf("Assets", "Create issue", "Search", "Activity stream", "Text scan"),
            rows(HomeScreen.list(home, R.id.horizontal_list)))

        seed(url("Wiki"), url("Handbook"))
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The refresh listener is taken from the private mListener field by reflection and called
        // directly, acting as a pull-to-refresh gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Equality rather than containment: after the refresh, the list must show exactly the two
        // newly seeded shortcuts, in seed order.
        SignedIn.waitFor("the refreshed shortcuts") { rows(list) == listOf("Wiki", "Handbook") }
    }

    @Test
    fun createsShortcutsOfEachKindOfInput() {
        openHome("Create shortcut")
        fun create(kind: String, shown: String, answer: (Activity) -> Unit) {
            shadowOf(home).clickMenuItem(R.id.create)
            // The create screen is started for a result, so it comes from the for-result queue.
            // The wrapper's intent field is the Intent itself, and that Intent is passed back in
            // receiveResult.
            val intent = shadowOf(home).nextStartedActivityForResult
            assertEquals(CreateShortcutActivity::class.java.name, intent.intent.component!!.className)
            val create = Robolectric.buildActivity(CreateShortcutActivity::class.java, intent.intent).setup().get()
            tap(HomeScreen.list(create, R.id.list), kind)
            answer(create)
            // The create screen finishing marks the save; its result code and result Intent are
            // then delivered to Home by hand.
            SignedIn.waitFor("the saved shortcut") { create.isFinishing }
            shadowOf(home).receiveResult(intent.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
            // the next one is added to the list that Home's reload stores: wait for the row, as a user sees it
            SignedIn.waitFor("$shown on Home") { rows(list).any { shown in it } }
        }
        // no input: saved at once
        create("Text scan", "Text scan") {}
        // name and address typed in a dialog
        create("External URL", "Wiki") { screen ->
            SignedIn.waitFor("the dialog") { dialogField(screen, R.id.url_text) != null }
            // Only the name is filled in; the address is left empty for the refusal check that
            // follows.
            dialogField(screen, R.id.name)!!.setText("Wiki")
            // an empty address is refused: the dialog stays
            dialogView(screen, R.id.positive_btn)!!.performClick()
            SignedIn.waitFor("the dialog to stay") { dialogs(screen).isNotEmpty() && !screen.isFinishing }
            dialogField(screen, R.id.url_text)!!.setText("https://wiki.example.org")
            dialogView(screen, R.id.positive_btn)!!.performClick()
        }
        // picked from the server's dashboards
        create("Dashboard", "System Dashboard") { screen ->
            SignedIn.waitFor("the dashboards") { dialogList(screen)?.let { rows(it).any { r -> "System Dashboard" in r } } == true }
            tap(dialogList(screen)!!, "System Dashboard")
        }

        // containsAll on whole rows: each new shortcut must appear as a row of exactly its name.
        SignedIn.waitFor("the new shortcuts") { rows(list).containsAll(listOf("Text scan", "Wiki", "System Dashboard")) }
        val json = stored()
        // Passing the JSON as the message shows the stored value when the check fails. The markers
        // are the quoted "qr_code" and "dashboard", the typed address, and 10000, which
        // eachKindOfShortcutOpensItsTarget also seeds as System Dashboard's id.
        assertTrue(json, listOf("\"qr_code\"", "https://wiki.example.org", "\"dashboard\"", "10000").all { it in json })
    }

    @Test
    fun dragOneRowDownInTheGridSwapsTheTwoShortcuts() {
        seed(url("One"), url("Two"), url("Three"))
        openHome("One", "Two", "Three")
        shadowOf(home).clickMenuItem(R.id.edit)
        SignedIn.waitFor("the selection boxes") { HomeScreen.texts(list).isNotEmpty() && fragment().touchCallback.isDragEnabled }

        // the grid has two columns: drag "One" straight down onto "Three" and drop it
        val holders = listOf(0, 2).map { list.findViewHolderForAdapterPosition(it)!! }
        // onMove is called directly with the holders at positions 0 and 2, and the two rows swap
        // places without shifting Two, giving Three, Two, One.
        fragment().touchCallback.onMove(list, holders[0], holders[1])
        assertEquals(listOf("Three", "Two", "One"), rows(list))
        // clearView marks the drop; the server check waits for the saved order after it.
        fragment().touchCallback.clearView(list, holders[0])
        // The in 0 until range also requires Three to be present, since indexOf gives -1 for a
        // missing name.
        SignedIn.waitFor("the new order on the server") { stored().let { it.indexOf("Three") in 0 until it.indexOf("Two") && it.indexOf("Two") < it.indexOf("One") } }
    }

    @Test
    fun editModeReordersRenamesAndDeletes() {
        seed(url("One"), url("Two"), url("Three"))
        openHome("One", "Two", "Three")
        shadowOf(home).clickMenuItem(R.id.edit)
        SignedIn.waitFor("the selection boxes") { HomeScreen.texts(list).isNotEmpty() && fragment().touchCallback.isDragEnabled }

        // drag "One" onto "Two" and drop it
        val holders = (0..1).map { list.findViewHolderForAdapterPosition(it)!! }
        fragment().touchCallback.onMove(list, holders[0], holders[1])
        fragment().touchCallback.clearView(list, holders[0])
        // Two must be present (indexOf is not -1) and must come before One in the stored JSON.
        SignedIn.waitFor("the new order on the server") { stored().indexOf("Two") in 0 until stored().indexOf("One") }
        // Lets the reload that follows the save finish, so the rows read next are not taken
        // mid-reload.
        settle()
        assertEquals(listOf("Two", "One", "Three"), rows(list))

        // rename the shortcut in the first place
        shadowOf(home).clickMenuItem(R.id.edit)
        select("Two")
        // The toolbar shows how many items are selected; any text in it that contains "1" passes.
        SignedIn.waitFor("one selected") { HomeScreen.texts(home.findViewById(R.id.toolbar_binding)).any { "1" in it } }
        home.findViewById<android.view.View>(R.id.action_rename).performClick()
        // The dialog must open filled with the current name, and exactly one dialog must be up so
        // that dialogField reaches that one.
        SignedIn.waitFor("the rename dialog") { dialogField(home, R.id.name)?.text?.toString() == "Two" && dialogs(home).size == 1 }
        dialogField(home, R.id.name)!!.setText("Second")
        dialogView(home, R.id.positive_btn)!!.performClick()
        // The new name must show on Home and reach the server before the next step.
        SignedIn.waitFor("the renamed shortcut") { rows(list) == listOf("Second", "One", "Three") && "Second" in stored() }
        settle()

        // delete two at once
        shadowOf(home).clickMenuItem(R.id.edit)
        // Both are selected in one edit session, so one confirmation deletes two shortcuts.
        select("One"); select("Three")
        SignedIn.waitFor("two selected") { HomeScreen.texts(home.findViewById(R.id.toolbar_binding)).any { "2" in it } }
        home.findViewById<android.view.View>(R.id.action_delete).performClick()
        SignedIn.waitFor("the delete dialog") { dialogView(home, R.id.positive_btn) != null }
        dialogView(home, R.id.positive_btn)!!.performClick()
        // One and Three must leave both the screen and the stored JSON, while Second stays.
        SignedIn.waitFor("the shortcuts left") { rows(list) == listOf("Second") && "One" !in stored() && "Three" !in stored() }
    }

    @Test
    fun theConfirmationSheetClosesWhenTheScreenRotates() {
        seed(url("One"))
        openHome("One")
        shadowOf(home).clickMenuItem(R.id.edit)
        select("One")
        SignedIn.waitFor("one selected") { HomeScreen.texts(home.findViewById(R.id.toolbar_binding)).any { "1" in it } }
        home.findViewById<android.view.View>(R.id.action_delete).performClick()
        SignedIn.waitFor("the delete dialog") { dialogView(home, R.id.positive_btn) != null }
        // the screen after a rotation: the system saves it and builds it again from the saved state
        val controller = org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(home)) as org.robolectric.android.controller.ActivityController<*>
        home = controller.recreate().get() as HomeActivity
        // The rebuilt screen must show no dialog. Since the delete was never confirmed, the
        // shortcut must still be stored.
        SignedIn.waitFor("the sheet to close") { dialogs(home).isEmpty() }
        assertTrue("One" in stored())
    }

    @Test
    fun eachKindOfShortcutOpensItsTarget() {
        seed(
            """{"type":"issue","colorHex":"#FF5630","name":"Login bug","issue":{"key":"DEMO-1","summaryText":"Login","img":null}}""",
            """{"type":"project","colorHex":"#36B37E","name":"Demo","project":{"id":"10000","key":"DEMO","name":"Demo Project","avatarUrls":null}}""",
            """{"type":"dashboard","colorHex":"#6554C0","name":"Sys","dashboard":{"id":"10000","name":"System Dashboard"}}""",
            """{"type":"board","colorHex":"#00B8D9","name":"Scrum","board":{"id":"1","name":"DEMO board","filter":{"id":"1","name":"f","query":"project = DEMO"}}}""",
            url("Wiki"),
        )
        openHome("Login bug", "Demo", "Sys", "Scrum", "Wiki")
        fun opens(shortcut: String): Intent {
            tap(list, shortcut)
            var next: Intent? = null
            // Only Home's queue is read; each tap's Intent is taken off it, so the next call sees
            // the next start.
            SignedIn.waitFor("the screen of $shortcut") { next = shadowOf(home).nextStartedActivity; next != null }
            return next!!
        }
        assertEquals("DEMO-1", opens("Login bug").getStringExtra("issueKey"))
        assertEquals("DEMO", opens("Demo").getStringExtra("projectKey"))
        // The dashboard screen is identified only by its full class name string.
        assertEquals("com.fenbenia.dashboards.DashboardsActivity", opens("Sys").component!!.className)
        // A board opens with its id, "1", in the agile_board_pref extra.
        assertEquals("1", opens("Scrum").getStringExtra("agile_board_pref"))
        // A URL shortcut opens its address as the Intent's data.
        assertEquals("https://wiki.example.org/Wiki", opens("Wiki").dataString)
    }

    @Test
    fun anUnreadableStoredValueLeavesOnlyTheCreateEntry() {
        // A shortcuts value that decryptShortcuts cannot read must leave Home working, with only
        // the create entry.
        admin.properties[key] = JsonParser.parseString("""{"shortcuts":"not deflated","shortcuts_bytes_count":12}""")
        openHome("Create shortcut")
        assertEquals(listOf("Create shortcut"), rows(list))
    }

    /** Waits for the reload that follows a save to end. */
    private fun settle() {
        // Counts consecutive polls that see the refresh indicator idle and resets the count on any
        // poll that sees it refreshing. The wait ends after 26 quiet polls in a row, so a reload
        // that starts a little after the save is not missed.
        var quiet = 0
        SignedIn.waitFor("the reload") {
            quiet = if (home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) 0 else quiet + 1
            quiet > 25
        }
    }

    private fun select(name: String) {
        SignedIn.waitFor("the selection box of $name") {
            // Only rows that are laid out are searched, and the box must be visible before it is
            // clicked.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in HomeScreen.texts(it) }
            row?.findViewById<android.view.View>(R.id.selection_button)?.visibility == android.view.View.VISIBLE
        }
        // The row is looked up again after the wait, since the views may have been rebound while
        // polling.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in HomeScreen.texts(it) }
        row.findViewById<android.view.View>(R.id.selection_button).performClick()
    }

    /**
     * Dialogs are looked for one level down, in the child manager of each fragment the activity
     * holds. A dialog added straight to the activity's own manager is not found.
     */
    private fun dialogs(activity: Activity) = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<androidx.fragment.app.DialogFragment>()

    /**
     * Returns the view from the first dialog that contains the id, or null if none does.
     */
    private fun dialogView(activity: Activity, id: Int): android.view.View? =
        dialogs(activity).firstNotNullOfOrNull { it.dialog?.findViewById<android.view.View>(id) }

    /**
     * Gives null when no dialog has the id, and throws if the view is not an EditText.
     */
    private fun dialogField(activity: Activity, id: Int) = dialogView(activity, id) as EditText?

    private fun dialogList(activity: Activity) =
        dialogs(activity).firstNotNullOfOrNull { it.dialog?.findViewById<RecyclerView>(net.obrino.jiraconnectandroid.core.R.id.pickerList) }
}
