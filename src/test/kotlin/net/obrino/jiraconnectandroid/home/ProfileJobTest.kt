/*
 * Exercises Home's Profile tab against a stub server. Setup signs in, starts Home, selects the
 * profile branch in the bottom navigation, and waits until the user's e-mail shows, so each test
 * starts with the profile loaded. Screen content is read as the flat list of texts under the
 * window's decor view, and a value is taken as the text right after its label. Rows are tapped by
 * searching the view tree for the nearest clickable view that shows the text. Started activities
 * are taken from Home's shadow one at a time.
 */
package net.obrino.jiraconnectandroid.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Jobs N1, N3, N4, N5 and M3 (which events send pushes) from the Profile tab of Home. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private val server = StubServer().start()
    private lateinit var home: HomeActivity

    @Before
    fun signIn() {
        SignedIn.account(server)
        home = HomeScreen.start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_profile_branch
        SignedIn.waitFor("the profile") { "admin@example.com" in screen() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Texts come in view-tree order, so a label is followed by its value, which tests read at
     * indexOf(label) + 1.
     */
    private fun screen() = HomeScreen.texts(home.window.decorView)

    /** The row that shows the text (the nearest view with a click listener around it). */
    private fun tap(text: String) {
        // A clickable group is tested before its children, so a clickable row wins over the views
        // inside it. A group matches when any text under it equals the text, while a bare TextView
        // must have a click listener itself.
        fun find(view: View): View? = when {
            view is ViewGroup && view.hasOnClickListeners() && HomeScreen.texts(view).contains(text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            view is TextView && view.text.toString() == text && view.hasOnClickListeners() -> view
            else -> null
        }
        // The row is looked up again for the click, after the wait has shown that it exists.
        SignedIn.waitFor("a row '$text'") { find(home.window.decorView) != null }
        find(home.window.decorView)!!.performClick()
    }

    private fun started(): Intent {
        var next: Intent? = null
        // Each read takes an intent off Home's queue, so successive calls return successive
        // starts.
        SignedIn.waitFor("the next screen") { next = shadowOf(home).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun pushSettingsAreReadFromAndSavedToTheDevice() {
        // Stores the token under the preference key read for the device. The server gets a record
        // for that device with only issueAssigned enabled.
        android.preference.PreferenceManager.getDefaultSharedPreferences(SignedIn.app).edit().putString("GCM_REGISTRATION_TOKEN", "token-1").commit()
        server.data.devices["token-1" to "admin"] = com.google.gson.JsonParser.parseString("""{"deviceId":"token-1","issueAssigned":true}""").asJsonObject
        tap("Push notifications")
        // Finds the first toggle widget whose texts contain the name, then the switch inside it.
        fun switch(name: String) = widgets(home.window.decorView).firstOrNull { name in HomeScreen.texts(it) }
            ?.findViewById<android.widget.Switch>(R.id.toggle_preference_switch)
        SignedIn.waitFor("the device's settings") { switch("Issue assigned")?.isChecked == true }
        // issueCreated is absent from the stored record, so its switch shows off.
        assertEquals(false, switch("Issue created")!!.isChecked)

        switch("Issue created")!!.performClick()
        // The click must reach the server, whose record for the device then holds issueCreated as
        // true.
        SignedIn.waitFor("the saved setting") { server.data.devices.getValue("token-1" to "admin")["issueCreated"]?.asBoolean == true }
    }

    /**
     * Collects every TogglePreferenceWidget in the tree without looking inside a matched widget.
     */
    private fun widgets(view: View): List<View> = when (view) {
        is net.obrino.jiraconnectandroid.profile.core.toggle.TogglePreferenceWidget -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { widgets(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the preference row, picks the option in the picker that opens, and waits for the row to show it. */
    private fun pick(preference: String, option: String) {
        tap(preference)
        // A lambda, so the picker's list is looked up afresh on each call. Only dialog fragments
        // whose dialog holds the picker list count.
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.findViewById<androidx.recyclerview.widget.RecyclerView>(net.obrino.jiraconnectandroid.core.R.id.pickerList) } }
        SignedIn.waitFor("the options of $preference") { picker()?.let { HomeScreen.rows(it).any { r -> option in r } } == true }
        HomeScreen.tap(picker()!!, option)
        // The option must be shown right after the preference's label. If the label is missing,
        // indexOf gives -1 and the first text is compared instead.
        SignedIn.waitFor("$option chosen") { screen().let { it[it.indexOf(preference) + 1] == option } }
    }

    @Test
    fun defaultProjectIsPickedFromTheServersProjects() {
        pick("Default project", "Demo Project")
        // The dashboards picker is filled from the server's dashboards.
        pick("Dashboards", "System Dashboard")
    }

    @Test
    fun languageIsPickedForTheApp() {
        pick("Language", "German")
        // getLang reports the code stored for the picked language, de for German.
        assertEquals("de", net.obrino.jiraconnectandroid.jiraconnect.MyApplication.getLang())
    }

    @Test
    fun profileShowsTheServersUser() {
        val shown = screen()
        assertEquals("admin@example.com", shown[shown.indexOf("E-mail") + 1])
        assertEquals("UTC", shown[shown.indexOf("Time zone") + 1])
        assertEquals("admin", shown[shown.indexOf("Login") + 1])
        // The groups share one text, one bullet per line, in this order.
        assertEquals(listOf("\u2022 jira-administrators", "\u2022 jira-users"), shown[shown.indexOf("Groups") + 1].lines())
    }

    @Test
    fun reportAProblemWritesToSupportAndRatingOpensTheStore() {
        tap("Report a problem")
        val mail = started()
        // Any of these sending actions passes, and a failing assertion shows the actual action.
        assertTrue(mail.action, mail.action in listOf(Intent.ACTION_SEND, Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, Intent.ACTION_SEND_MULTIPLE))
        tap("I like this app")
        val rate = started()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The store link must contain the app's package name.
        assertTrue(rate.dataString, rate.dataString!!.contains(home.packageName))
    }

    @Test
    fun theLatestLogIsSentAsAFileTheMailAppMayRead() {
        // A log file is placed in the external cache directory for the presenter to find.
        java.io.File(SignedIn.app.externalCacheDir, "20240315.log").writeText("a log line")
        // Walks each fragment and its child fragments recursively, so a nested profile fragment is
        // found too.
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // Calls the presenter directly instead of tapping. single fails unless exactly one such
        // fragment exists.
        fragments(home.supportFragmentManager).filterIsInstance<net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment>().single().presenter.clickSendLogFile()
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val log = mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The attached stream must be a content URI from the app's file provider, not a file path.
        assertEquals("content://net.obrino.jiraconnectandroid.jiraconnect.fileprovider", "${log.scheme}://${log.authority}")
        // The mail intent must grant read access to that URI.
        assertTrue(mail.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
