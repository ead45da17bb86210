/*
 * Wraps an AgileIssue as a draggable list element whose parent key comes from the issue; drops
 * above or below are allowed only when the dragged element's issueGroup equals this one's, two
 * nulls included.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

open class IssueViewModel(
    override val id: Long,
    var issue: AgileIssue,
    override var issueGroup: IssueGroup? = null
) : IViewModel, Draggable {
    override val parentKey: String?
        get() = issue.parentKey

    override fun isTopDropAllowedFor(element: Draggable) =
        isSameGroup(element.issueGroup)

    override fun isBottomDropAllowedFor(element: Draggable) =
        isSameGroup(element.issueGroup)

    protected fun isSameGroup(other: IssueGroup?) = (this.issueGroup == other)

    override fun toString(): String {
        return "IssueViewModel issue.key=${issue.key}"
    }

    /**
     * Equality and hash follow the issue alone, so two wrappers with different ids or groups
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is IssueViewModel)
            this.issue == other.issue
        else
            super.equals(other)
    }


    override fun hashCode(): Int {
        return issue.hashCode()
    }
}
