/*
 * Contract for a delegate that decides through isForViewType whether it handles a position, then
 * creates, binds, attaches and recycles those holders; by default, detaching hands off to the
 * holder's own cleanup.
 */
package net.obrino.jiraconnectandroid.agile.ui.list

import android.view.ViewGroup

interface IDelegateAdapter<VH : BaseViewHolder, in T> {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    fun onBindViewHolder(holder: VH, items : List<T>, position: Int)

    fun onAttached(holder: VH, data : List<*>)

    fun onRecycled(holder: VH)

    fun onDetached(holder: VH){
        holder.onDetached()
    }

    fun isForViewType(items: List<*>, position: Int): Boolean

}
