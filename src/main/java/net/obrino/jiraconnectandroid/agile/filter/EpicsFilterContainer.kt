/*
 * Rebuilds the epic sub-filters from a list of epics, giving one entry per labelled epic, keyed by
 * the epic's key, plus one no-epic entry at the end.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.Epic
import net.obrino.jiraconnectandroid.core.CoreApp

data class EpicsFilterContainer(override val title: String) : RuntimeFilter() {
    override val key: String = "epics"

    fun init(list: List<Epic>) {
        this.subFilters.clear()
        val subFilters = list.mapNotNull { s -> s.label?.let { EpicSubFilter(it, s.key) } }.toMutableList()
        subFilters.add(EpicSubFilter(CoreApp.getString(R.string.no_epic_swimlane_title)))
        // toSet keeps the first occurrence of entries equal in both title and key, and keeps
        // insertion order, so the no-epic entry stays last.
        this.subFilters.addAll(subFilters.toSet())
    }

}
