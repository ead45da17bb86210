/*
 * Shows a RecyclerView list inside a popup window. Construction inflates the popup layout, sets up
 * a vertical list with dividers and makes the layout the content view. Assigning the adapter hands
 * it to that list and refreshes it. Showing as a drop-down shifts the popup left by the anchor's
 * width.
 */
package net.obrino.jiraconnectandroid.core.utils.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.core.R

class CustomListPopup(context: Context) : PopupWindow(context) {

    private lateinit var root: View
    private lateinit var list: RecyclerView

    /**
     * The setter relies on list already existing, which the init block ensures before any caller
     * can assign an adapter.
     */
    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        set(value) {
            field = value
            list.adapter = value
            value?.notifyDataSetChanged()
        }

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.layout_popup_widget, null, false)

        list = root.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        contentView = root
    }

    override fun showAsDropDown(anchor: View?) {
        // An anchor 120 px wide places the popup 120 px left of the anchor's left edge; with a
        // null anchor the x offset is 0.
        super.showAsDropDown(anchor,
            -(anchor?.width ?: 0), 0)
    }
}
