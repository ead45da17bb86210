// Stand-in for Groupie's GroupAdapter (com.xwray.groupie.GroupAdapter), written from the app's callers: a
// RecyclerView adapter over a list of groups; update() diffs the old rows against the new ones with
// Item.isSameAs/hasSameContentAs, updateAsync() does the diff off the main thread.
package com.xwray.groupie

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private var items: List<Item<*>> = emptyList()
    /** Bumped by each update, so that an async diff finishing after a newer update is dropped. */
    private var generation = 0
    /** The item whose view type was asked for last, to create its view holder. */
    private var lastTypeItem: Item<*>? = null

    @JvmOverloads
    fun update(newGroups: Collection<Group>, detectMoves: Boolean = true) {
        generation++
        val newItems = flatten(newGroups)
        val diff = DiffUtil.calculateDiff(Diff(items, newItems), detectMoves)
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    fun updateAsync(newGroups: List<Group>) {
        val mine = ++generation
        val oldItems = items
        val newItems = flatten(newGroups)
        differ.execute {
            val diff = DiffUtil.calculateDiff(Diff(oldItems, newItems), true)
            main.post {
                if (mine == generation) {
                    items = newItems
                    diff.dispatchUpdatesTo(this)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        lastTypeItem = item
        return item.getViewType()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastTypeItem?.takeIf { it.getViewType() == viewType }
            ?: items.first { it.getViewType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }

    private fun flatten(groups: Collection<Group>): List<Item<*>> =
        groups.flatMap { group -> (0 until group.getItemCount()).map { group.getItem(it) } }

    private class Diff(val old: List<Item<*>>, val new: List<Item<*>>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = new[newPosition].isSameAs(old[oldPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
            new[newPosition].hasSameContentAs(old[oldPosition])
    }

    private companion object {
        val differ = Executors.newSingleThreadExecutor { Thread(it, "groupie-diff").apply { isDaemon = true } }
        val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
