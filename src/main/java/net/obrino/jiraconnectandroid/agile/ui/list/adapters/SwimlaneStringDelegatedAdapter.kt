/*
 * Shows a swimlane row with only a text label: list items that are SwimlaneStringViewModel get a
 * SwimlaneStringViewHolder rooted at swimlaneStringRoot, and binding writes the item's title into
 * swimlaneStringText.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.view.View
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.ui.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneStringViewModel

class SwimlaneStringDelegatedAdapter :
    BaseDelegatedAdapter<SwimlaneStringViewHolder, SwimlaneStringViewModel>() {
    override val layoutId = R.layout.row_agile_swimlane_string

    override fun onBindViewHolder(
        view: View,
        item: SwimlaneStringViewModel,
        vh: SwimlaneStringViewHolder
    ) {
        vh.binding.swimlaneStringText.text = item.title
    }

    override fun createViewHolder(parent: View) = SwimlaneStringViewHolder(parent, R.id.swimlaneStringRoot)

    /**
     * Matches by the runtime type of the item at the given position; no other part of the list is
     * read.
     */
    override fun isForViewType(items: List<*>, position: Int) =
        items[position] is SwimlaneStringViewModel

    override fun onAttached(holder: SwimlaneStringViewHolder, data: List<*>) {
    }
}
