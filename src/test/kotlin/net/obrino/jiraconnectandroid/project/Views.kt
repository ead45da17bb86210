package net.obrino.jiraconnectandroid.project

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.robolectric.Shadows.shadowOf

/** Test helper for the agile, project, service desk and activity stream job tests: finds what a screen shows. */
object Views {
    /** Waits for a view showing the text; the looper's clock moves on, so that lists get their layout frames. */
    fun waitText(activity: Activity, text: String): TextView {
        var found: TextView? = null
        SignedIn.waitFor("'$text' on ${activity.javaClass.simpleName}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found = text(activity, text)
            found != null
        }
        return found!!
    }

    /** Waits for a view showing the text, scrolling the lists on screen down (back to the top at their end) as a user looks for a row. */
    fun scrollToText(activity: Activity, text: String): TextView {
        var found: TextView? = null
        SignedIn.waitFor("'$text' in a list of ${activity.javaClass.simpleName}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found = text(activity, text)
            if (found == null) find(activity.window.decorView) {
                if (it is androidx.recyclerview.widget.RecyclerView && it.isShown)
                    if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0)
                false
            }
            found != null
        }
        return found!!
    }

    fun text(activity: Activity, text: String): TextView? =
        find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    /** Clicks the row (the clickable view around the text). */
    fun clickText(activity: Activity, text: String) {
        var view: View = waitText(activity, text)
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The activity that the screen started last, built with the intent the app sent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        SignedIn.waitFor("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == type.name) { "opened ${intent.component?.className}, not ${type.name}" }
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Home, its Projects tab, then the project's details as the picker opens them. */
    fun projectDetails(project: String): net.obrino.jiraconnectandroid.project.details.DetailsActivity {
        // Compose keeps the main thread's frame dispatcher in a thread-local, bound to the first test's choreographer:
        // a new test (a new choreographer) gets a new one
        (androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField("currentThread")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val home = org.robolectric.Robolectric.buildActivity(net.obrino.jiraconnectandroid.home.HomeActivity::class.java).setup().get()
        home.findViewById<View>(net.obrino.jiraconnectandroid.home.R.id.home_agile_branch).performClick()
        clickText(home, project)
        return next(home, net.obrino.jiraconnectandroid.project.details.DetailsActivity::class.java)
    }

    /** Compose content: the semantics nodes of every compose view on screen whose text (or content description) is the text. */
    fun node(activity: Activity, text: String): androidx.compose.ui.semantics.SemanticsNode? {
        val roots = mutableListOf<View>()
        (listOf(activity.window.decorView) + listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .forEach { root -> find(root) { if (it is androidx.compose.ui.platform.ViewRootForTest) roots += it; false } }
        return roots.flatMap { (it as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.contains(text) == true
        }
    }

    fun waitNode(activity: Activity, text: String): androidx.compose.ui.semantics.SemanticsNode {
        var found: androidx.compose.ui.semantics.SemanticsNode? = null
        SignedIn.waitFor("'$text' in ${activity.javaClass.simpleName}'s compose content") {
            // Compose's global snapshot observer is started once per JVM, on the first test's main looper:
            // later tests send the state changes themselves, as that observer would
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            find(activity.window.decorView) { if (it is androidx.compose.ui.platform.ViewRootForTest) { it.requestLayout(); it.measureAndLayoutForTest() }; false }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found = node(activity, text)
            found != null
        }
        return found!!
    }

    /** Clicks the node with the text, or the nearest of its parents that takes clicks, as a tap does. */
    fun clickNode(activity: Activity, text: String) {
        var n: androidx.compose.ui.semantics.SemanticsNode? = waitNode(activity, text)
        while (n != null && !n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the text field that shows the label (or the text). */
    fun typeNode(activity: Activity, label: String, value: String) {
        var n: androidx.compose.ui.semantics.SemanticsNode? = waitNode(activity, label)
        while (n != null && !n.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText)) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    /** Types into the n-th text field of the compose content. */
    fun typeField(activity: Activity, index: Int, value: String) {
        var fields = emptyList<androidx.compose.ui.semantics.SemanticsNode>()
        SignedIn.waitFor("a text field") {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val roots = mutableListOf<View>()
            (listOf(activity.window.decorView) + listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
                .forEach { root -> find(root) { if (it is androidx.compose.ui.platform.ViewRootForTest) roots += it; false } }
            fields = roots.flatMap { (it as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true) }
                .filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
            fields.size > index
        }
        fields[index].config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Selects the tab that shows the title. */
    fun tab(activity: Activity, title: String) {
        val tabs = find(activity.window.decorView) { it is com.google.android.material.tabs.TabLayout } as com.google.android.material.tabs.TabLayout
        SignedIn.waitFor("tab $title") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == title } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
    }

    /** Clicks the entry of the popup window shown last (a drop-down menu). */
    fun popupClick(text: String) {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        var row: View? = null
        SignedIn.waitFor("popup entry $text") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            row = shadowOf(app).latestPopupWindow?.contentView?.let { root -> find(root) { it is TextView && it.text.toString() == text } }
            row != null
        }
        var view = row!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Clicks the node with the text in the window opened last that shows it (a compose drop-down menu or bottom sheet),
     * then waits until that window is gone or stays. A drop-down menu asks for a frame on every frame while it shows,
     * so the looper never idles then: this runs a bounded number of tasks at a time.
     */
    fun clickInPopup(text: String, closes: Boolean = true) {
        var found: Pair<View, androidx.compose.ui.semantics.SemanticsNode>? = null
        val end = System.currentTimeMillis() + 15_000
        while (found == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for '$text' in a popup window" }
            runTasks()
            val global = Class.forName("android.view.WindowManagerGlobal")
            val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
            found = windows.filterIsInstance<View>().reversed().firstNotNullOfOrNull { window ->
                val roots = mutableListOf<androidx.compose.ui.platform.ViewRootForTest>()
                find(window) { if (it is androidx.compose.ui.platform.ViewRootForTest) roots += it; false }
                roots.onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                    .firstOrNull { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true }
                    ?.let { window to it }
            }
        }
        var n: androidx.compose.ui.semantics.SemanticsNode? = found.second
        while (n != null && !n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        while (closes && found.first.isAttachedToWindow) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the popup window to close" }
            runTasks()
        }
    }

    private fun runTasks() {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 200) {
            if (looper.nextScheduledTaskTime == Duration.ZERO) break
            looper.runOneTask()
        }
        Thread.sleep(10)
    }

}
