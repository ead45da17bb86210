package net.obrino.shortcuts.main.presentation.list.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder

/**
 * Touch callback for a list of Groupie items: each row moves in the directions its item allows
 * (Item.getDragDirs / getSwipeDirs). A long press starts a drag only while isDragEnabled is true.
 */
abstract class SwipeTouchCallback : ItemTouchHelper.Callback() {

    var isDragEnabled: Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val holder = viewHolder as? GroupieViewHolder ?: return 0
        return makeMovementFlags(holder.dragFlags, holder.swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean = isDragEnabled
}
