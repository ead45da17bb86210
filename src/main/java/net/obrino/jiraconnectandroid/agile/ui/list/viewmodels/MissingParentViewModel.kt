package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

/**
 * Pseudo-Issue that stands in for an Issue's parent so that its sub-issues of the
 * same IssueGroup can be dropped below it.
 */
class MissingParentViewModel(
    override val id: Long,
    var parent: AgileIssue,
    var issueGroup: IssueGroup? = null
) : IViewModel {

    override fun isTopDropAllowedFor(element: Draggable) =
        (this.issueGroup == element.issueGroup)

    /**
     * Needs both a matching parent key and the same group, where null only matches null.
     */
    override fun isBottomDropAllowedFor(element: Draggable) =
        (element.parentKey == parent.key) && (this.issueGroup == element.issueGroup)
}
