/*
 * Matches issues against one assignee choice: when unselected it passes every issue; when selected
 * it passes issues whose assignee name equals its title, or unassigned issues if titled with the
 * unassigned string.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.core.CoreApp

data class AssigneeSubFilter(override val title: String) : ISelectable() {
    override fun canShowIssue(issue: AgileIssue): Boolean {
        return (issue.assignee == null && this.title == CoreApp.getString(R.string.unassigned)) || (issue.assignee?.name == this.title || !this.selected)
    }

    override val key: String = title


}
