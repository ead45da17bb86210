/*
 * Shows one project swimlane row: list items that are SwimlaneProjectViewModel get a
 * SwimlaneProjectViewHolder over row_agile_swimlane_project, and binding writes the project key
 * and name into that row.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.view.View
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.ui.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneProjectViewModel

class SwimlaneProjectDelegatedAdapter :
    BaseDelegatedAdapter<SwimlaneProjectViewHolder, SwimlaneProjectViewModel>() {
    override val layoutId = R.layout.row_agile_swimlane_project

    override fun onBindViewHolder(
        view: View,
        item: SwimlaneProjectViewModel,
        vh: SwimlaneProjectViewHolder
    ) {
        vh.binding.apply {
            title.text = item.project.key
            value.text = item.project.name
        }
    }

    override fun createViewHolder(parent: View) = SwimlaneProjectViewHolder(parent, R.id.swimlaneRoot)

    /**
     * The adapter is chosen by the runtime type of the item at this position alone, so every
     * SwimlaneProjectViewModel matches.
     */
    override fun isForViewType(items: List<*>, position: Int) =
        items[position] is SwimlaneProjectViewModel

    override fun onAttached(holder: SwimlaneProjectViewHolder, data: List<*>) {
    }
}
