// Stand-in for Groupie's Item (com.xwray.groupie.Item), written from the app's callers: one row of a list,
// its layout, how it binds to its view holder and how two items compare when a list is updated.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes
import java.util.concurrent.atomic.AtomicLong

abstract class Item<VH : GroupieViewHolder> : Group {
    val id: Long = ids.decrementAndGet()


    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    open fun unbind(viewHolder: VH) {}

    open fun getViewType(): Int = getLayout()

    /** Same row (it may show other content): same view type and id, unless overridden. */
    open fun isSameAs(other: Item<*>): Boolean = getViewType() == other.getViewType() && id == other.id

    open fun hasSameContentAs(other: Item<*>): Boolean = this == other

    open fun getDragDirs(): Int = 0

    open fun getSwipeDirs(): Int = 0

    open fun isClickable(): Boolean = true

    open fun isLongClickable(): Boolean = false

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("$position of 1")
        return this
    }

    private companion object {
        val ids = AtomicLong(0)
    }
}
