package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.time.Duration
import net.obrino.jiraconnectandroid.home.HomeScreen.tap
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test helper: the device's network, and the create screen opened from Home, its fields read and picked as a user does. */
open class CreateScreen {
    lateinit var create: CreateIssueActivity

    private val connectivity get() = SignedIn.app.getSystemService(ConnectivityManager::class.java)
    private val network by lazy { connectivity.activeNetwork }
    private val networkInfo by lazy { connectivity.activeNetworkInfo }

    /**
     * The device's network, as the system reports it: connected to the internet or not (the app asks for the
     * network's capabilities, the job queue for the active network), and the network callbacks told of the change.
     */
    fun online(connected: Boolean) {
        val manager = shadowOf(connectivity)
        manager.setActiveNetworkInfo(if (connected) networkInfo else null)
        manager.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            if (connected) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        manager.networkCallbacks.forEach { if (connected) it.onAvailable(network!!) else it.onLost(network!!) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): Pair<T, Intent> {
        var intent: Intent? = null
        SignedIn.waitFor("the next screen") { intent = shadowOf(SignedIn.app).nextStartedActivity; intent != null }
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get() to intent!!
    }

    private fun content(): ViewGroup = create.findViewById(R.id.create_screen_content)

    /** The field of the create screen whose label starts with the text. */
    fun field(label: String): View? = (0 until content().childCount).map { content().getChildAt(it) }
        .firstOrNull { HomeScreen.texts(it).any { t -> t.startsWith(label) } }

    fun editText(view: View): EditText = find(view) { it is EditText } as EditText

    fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /** Taps the picker field, picks the row in the picker screen, and hands its answer back. */
    fun pick(label: String, row: String) {
        waitFor("the field $label") { field(label) != null }
        editText(field(label)!!).performClick()
        val (picker, _) = next<Activity>()
        SignedIn.waitFor("the picker rows") { HomeScreen.texts(picker.window.decorView).contains(row) }
        tapText(picker.window.decorView, row)
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** As SignedIn.waitFor, with the screen's clock moving on too (the create screen debounces what it loads by 500 ms). */
    fun waitFor(what: String, condition: () -> Boolean) =
        SignedIn.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** Taps the innermost view with a click listener that shows the text. */
    private fun tapText(view: View, text: String): Boolean {
        if (view is ViewGroup && (0 until view.childCount).any { tapText(view.getChildAt(it), text) }) return true
        if (view.hasOnClickListeners() && HomeScreen.texts(view).contains(text)) return view.performClick()
        return false
    }

    /** Home, the "Create issue" tile, then project, type and the type's fields from the server's create screen. */
    fun openCreateScreen(project: String, type: String) {
        val home = HomeScreen.start()
        tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Create issue")
        create = next<CreateIssueActivity>().first
        pick("Project", project)
        pick("Issue type", type)
        waitFor("the fields of the type") { field("Summary") != null }
    }

    fun type(label: String, text: String) = editText(field(label)!!).setText(text)

    fun tapCreate() = create.findViewById<View>(R.id.createFab).performClick()
}
