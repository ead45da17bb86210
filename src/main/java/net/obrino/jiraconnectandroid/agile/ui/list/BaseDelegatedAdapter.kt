package net.obrino.jiraconnectandroid.agile.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel

/**
 * Delegate of one row type of the board lists: inflates [layoutId], lets the subclass make the
 * holder, and binds each item through the holder's inflate listener.
 */
abstract class BaseDelegatedAdapter<VH : BaseViewHolder, T : IViewModel> : IDelegateAdapter<VH, T> {

    @get:LayoutRes
    protected abstract val layoutId: Int

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val root = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = createViewHolder(root)
        holder.setListener(object : BaseViewHolder.ItemInflateListener {
            override fun inflated(viewType: Any, view: View) {
                @Suppress("UNCHECKED_CAST")
                onBindViewHolder(view, viewType as T, holder)
            }
        })
        return holder
    }

    final override fun onBindViewHolder(holder: VH, items: List<T>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder lets go of what it keeps when it is recycled.
     */
    override fun onRecycled(holder: VH) {
        holder.clear()
    }

    protected abstract fun onBindViewHolder(view: View, item: T, vh: VH)

    protected abstract fun createViewHolder(parent: View): VH
}
