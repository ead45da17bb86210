/*
 * Shows only the issues that the wrapped issue group contains, and uses the group's title as both
 * its display title and its key.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

data class SwimlaneSubFilter(val group : IssueGroup): ISelectable(){
    override val title: String = group.provideTitle()
    override val key: String = group.provideTitle()
    override fun canShowIssue(issue: AgileIssue): Boolean = group.contains(issue)
}
