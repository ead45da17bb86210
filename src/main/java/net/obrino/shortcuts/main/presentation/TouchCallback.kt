package net.obrino.shortcuts.main.presentation

import androidx.recyclerview.widget.RecyclerView
import net.obrino.shortcuts.main.presentation.list.helper.SwipeTouchCallback

/**
 * Drag to reorder on the shortcuts grid: each move swaps the two shortcuts in the view model's
 * working copy, and dropping the row commits the new order.
 */
internal class TouchCallback(
    private val fragment: ShortcutsFragment,
) : SwipeTouchCallback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        fragment.viewModel.swapItems(from, to)
        fragment.adapter.notifyItemMoved(from, to)
        if (from < to - 1) {
            fragment.adapter.notifyItemMoved(to - 1, from)
        } else if (from > to + 1) {
            fragment.adapter.notifyItemMoved(to + 1, from)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        fragment.viewModel.commitDragChanges()
    }
}
