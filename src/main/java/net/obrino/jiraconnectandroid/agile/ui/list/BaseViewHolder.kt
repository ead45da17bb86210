/*
 * Base holder for draggable list rows: clicks on either the grab view or the whole row go to the
 * library's click handler, and bind passes each item to an optional listener that fills in the
 * row.
 */
package net.obrino.jiraconnectandroid.agile.ui.list

import android.view.View
import com.woxthebox.draglistview.DragItemAdapter

abstract class BaseViewHolder(parent: View, rootId: Int) :
    DragItemAdapter.ViewHolder(parent, rootId, true) {

    private var listener: ItemInflateListener? = null

    init {
        mGrabView.setOnClickListener { view -> onItemClicked(view) }
        itemView.setOnClickListener { view -> onItemClicked(view) }
    }

    fun setListener(listener: ItemInflateListener?) {
        this.listener = listener
    }

    fun bind(item: Any) {
        listener?.inflated(item, itemView)
    }


    override fun onItemClicked(view: View) {
        super.onItemClicked(view)
    }

    open fun onDetached() {
        // Only the row's click listener is cleared here; the grab view keeps its own.
        itemView.setOnClickListener(null)
    }

    abstract fun clear()


    interface ItemInflateListener {
        fun inflated(viewType: Any, view: View)
    }
}
