/*
 * Lets RecyclerView rows be swiped left or right, asks canSwipe for each row, and reports each
 * finished swipe with its adapter position; dragging is switched off.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe left or right removes a row. Rows for which canSwipe answers false don't move.
 */
class SwipeToDeleteCallback(
    private val onSwiped: OnSwipedListener,
    private val canSwipe: CanSwipe
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Receives the swiped holder, the ItemTouchHelper direction and the holder's position in its
     * bound adapter.
     */
    fun interface OnSwipedListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    fun interface CanSwipe {
        fun canSwipe(position: Int): Boolean
    }

    /**
     * Unbound holders (NO_POSITION) and rows that canSwipe refuses get no swipe directions, so
     * they stay put; other rows get the LEFT or RIGHT set in the constructor.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || !canSwipe.canSwipe(position)) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    /**
     * Drag directions are 0, so moves are always refused.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe ends and is passed on unchecked.
        onSwiped.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
