package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

/**
 * Issue acting as a parent: only its own sub-issues may be dropped below it.
 */
class IssueParentViewModel(id: Long, issue: AgileIssue, issueGroup: IssueGroup?)
    : IssueViewModel(id, issue, issueGroup) {
    /**
     * Narrows the same-group rule so that only this issue's own sub-issues pass.
     */
    override fun isBottomDropAllowedFor(element: Draggable) =
        super.isBottomDropAllowedFor(element) && (element.parentKey == issue.key)
}
