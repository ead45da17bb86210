/*
 * Builds the assignee filter's sub-filters from a list of issues, one per assignee name, with all
 * issues that have no assignee sharing a single entry titled with the unassigned string.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.core.CoreApp

data class AssigneeFilterContainer(override val title: String = CoreApp.getString(R.string.assignee)) : RuntimeFilter() {
    override val key: String = "Assignee"
    val unassignedTitle = CoreApp.getString(R.string.unassigned)

    fun init(list: List<AgileIssue>) {
        this.subFilters.clear()
        // The unassigned entry always sorts to the end
        val subFilters = list.map { it.assignee }.mapNotNull { s -> if (s == null) AssigneeSubFilter(unassignedTitle) else s.name?.let { AssigneeSubFilter(it) } }.distinct().toSortedSet { sf1, sf2 -> if (sf1 == sf2) 0 else if (sf1.title == unassignedTitle) 1 else if (sf2.title == unassignedTitle) -1 else 1 }
        this.subFilters.addAll(subFilters)
    }


}
