/*
 * Builds a horizontal overlay of status columns inside a host view group and drives it while the
 * user drags. updateStatuses creates one vertical layout per column, each holding one view per
 * status, and adds them to parent. show reveals only the columns whose tags match the given
 * identifiers. focusedColumnChanged marks one column active and records it in currentColumn.
 * onDragPositionChanged passes the vertical position to that column's status views and stores the
 * focused one in enabledStatus. updateStatuses must run before any other method because they all
 * read the lateinit root, and columnWidth, margin and parent must be set before it.
 */
package net.obrino.jiraconnectandroid.agile.ui.custom

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.getChildren
import net.obrino.jiraconnectandroid.agile.spToPx
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.entity.StatusColumn
import net.obrino.jiraconnectandroid.core.entity.Identifier

class TransitionOverlayHelper(context: Context) {

    data class TransitionItem(
        var columns: List<Identifier>?
    )

    private lateinit var root: LinearLayout
    /**
     * The weak reference keeps the helper from holding the context alive; once it is collected,
     * view creation returns early and builds nothing.
     */
    private val contextReference = WeakReference(context)
    var columnWidth: Int = 0
    var margin: Int = 0
    var parent: ViewGroup? = null
    var enabledStatus: Status? = null
    var currentColumn: Int? = null

    /**
     * runBlocking blocks the calling thread until the overlay views are built.
     */
    fun updateStatuses(statusColumns: List<StatusColumn>) = runBlocking {
        initStatusViews(statusColumns)
    }

    private suspend fun initStatusViews(statusColumns: List<StatusColumn>) {
        val context = contextReference.get() ?: return

        // Each call creates a fresh root and adds it to parent; an earlier root is not removed
        // here.
        root = LinearLayout(context).apply {
            isClickable = false
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        parent?.addView(root)

        val statusViews: MutableList<View> = mutableListOf()
        for (statusColumn: StatusColumn in statusColumns) {
            // indexOf returns the first equal element, so equal duplicate columns share one index
            // and therefore one margin.
            val statusView: View = initStatusView(statusColumn, statusColumns.indexOf(statusColumn))
                ?: continue
            statusViews += statusView
        }
        for (statusView: View in statusViews) {
            root.addView(statusView)
        }
    }

    private fun initStatusView(statusColumn: StatusColumn, index: Int): View? {
        val categoryStatus: List<Status>? = statusColumn.statuses
        val context = contextReference.get() ?: return null
        val layout = CustomStatusLayout(context).apply {
            visibility = View.INVISIBLE
            orientation = LinearLayout.VERTICAL
            isClickable = false
            status = CustomStatusLayout.Status.INACTIVE
            // The column id stored as the tag is what show matches against.
            tag = statusColumn.id
            // With weightSum equal to the status count and each child weighted 1, the statuses
            // split the height evenly, so three statuses get a third each; an empty or null list
            // falls back to 1.
            weightSum = if (categoryStatus?.isEmpty() != false) 1f else categoryStatus.size.toFloat()
            // With columnWidth 300 and margin 20, the first column is 280 wide, and every later
            // column is 20 of margin plus 280, matching the 300 column pitch.
            layoutParams = LinearLayout.LayoutParams(columnWidth - margin, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // only the columns after the first one are separated by a margin
                setMargins(if (index == 0) 0 else margin, 0, 0, 0)
            }
            background = ContextCompat.getDrawable(context, R.drawable.agile_status_background_selector)
        }

        if (categoryStatus != null) for (status in categoryStatus) {
            val statusView = CustomStatusView(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                    weight = 1f
                }
                isEnabled = false
                layout.isClickable = false
                background = ContextCompat.getDrawable(context, R.drawable.agile_status_selector)
                textSize = spToPx(14f)
                isFocusable = true
                jiraStatus = status
                gravity = Gravity.CENTER
                text = status.name
            }
            layout.addView(statusView)
        }

        return layout
    }

    fun hide() {
        for (view in root.getChildren()) {
            view.visibility = View.INVISIBLE
        }

        // Clearing currentColumn makes onDragPositionChanged a no-op until a column is focused
        // again.
        parent?.visibility = View.GONE
        currentColumn = null
    }

    fun focusedColumnChanged(oldColumn: Int, newColumn: Int) {
        currentColumn = newColumn
        // The cast relies on initStatusViews having added only CustomStatusLayout children to
        // root.
        val children: List<CustomStatusLayout> = root.getChildren().map { it as CustomStatusLayout }
        children
            .filter { children.indexOf(it) != newColumn }
            .forEach { it.status = CustomStatusLayout.Status.INACTIVE }

        (root.getChildAt(newColumn) as CustomStatusLayout).status = CustomStatusLayout.Status.ACTIVE
    }

    fun onDragPositionChanged(x: Float, y: Float) {
        val id = currentColumn ?: return
        // currentColumn is used as a positional index into root, so it must be within the number
        // of columns.
        val column = root.getChildren()[id] as ViewGroup
        val children = column.getChildren()
        for (child in children) {
            val index = children.indexOf(child)
            val statusView: CustomStatusView = child as CustomStatusView

            // When several views report focus, the last one in order decides enabledStatus.
            val isFocused = statusView.setTouchPosition(y, index)
            if (isFocused) {
                // focused status is selected status
                enabledStatus = statusView.jiraStatus
            }
        }
    }

    fun show(columnIds: List<Identifier>?) {
        // A null list means nothing should be shown, so the whole overlay is hidden.
        if (columnIds == null) {
            hide()
            return
        }

        for (child in root.getChildren()) {
            // Each column is reset to invisible first, so columns shown by an earlier call do not
            // stay visible.
            child.visibility = View.INVISIBLE
            val tag = child.tag as Identifier
            if (columnIds.contains(tag)) {
                child.visibility = View.VISIBLE
            }
        }

        parent?.visibility = View.VISIBLE
    }
}
