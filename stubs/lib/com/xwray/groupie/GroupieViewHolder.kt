// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie.GroupieViewHolder), written from the app's callers.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /** The item bound last, or null before the first bind. */
    var item: Item<*>? = null
        internal set

    val dragFlags: Int
        get() = item?.getDragDirs() ?: 0

    val swipeFlags: Int
        get() = item?.getSwipeDirs() ?: 0
}
