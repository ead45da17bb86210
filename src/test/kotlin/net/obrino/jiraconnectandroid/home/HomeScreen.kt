package net.obrino.jiraconnectandroid.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.robolectric.Robolectric

/** Test helper: the Home screen started behind the licence check, and its views read and tapped as a user does. */
object HomeScreen {

    fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The texts that a view and its children show. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of each row of a list, as laid out on the screen. */
    fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).filter { t -> t.isNotBlank() }.joinToString(" ") }
    }

    fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    /** Waits until a row of the list shows the text, then taps it. */
    fun tap(list: RecyclerView, text: String) {
        SignedIn.waitFor("a row '$text'") { rows(list).any { text in it } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> text in t } }
        clickable(row)!!.performClick()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
}
