/*
 * Groups agile issues under one swimlane value and turns them into a flat list of list view models
 * for a board column. A group is narrowed with filter, then convertToIViewModel numbers each issue
 * from a running start index and prepends a swimlane header chosen by the value's type. The shared
 * mutable parents set is consumed as issues are converted, so each parent gets special handling
 * only once across every group that receives the same set.
 */
package net.obrino.jiraconnectandroid.agile.work.entities

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Project
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneIssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneProjectViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneStringViewModel

data class IssueGroup(var asociatedValue: Any?, var issues: List<AgileIssue>? = null) {

    fun filter(fn: (AgileIssue) -> Boolean): IssueGroup {
        return IssueGroup(this.asociatedValue, this.issues?.filter(fn))
    }

    fun isEmpty(): Boolean {
        // A null issue list counts as empty, so isNotEmpty is false for it.
        return this.issues?.isEmpty() ?: true
    }

    fun isNotEmpty(): Boolean {
        return !this.isEmpty()
    }

    /**
     * Returns an empty list when issues is null; otherwise emits, per issue, an optional
     * missing-parent row followed by the issue row, each taking the next index. Example:
     * startIndex 5 with one issue whose parent is in parents gives the parent row 5, the issue 6
     * and the header 7.
     */
    fun convertToIViewModel(startIndex:Int = 0, parents:MutableSet<AgileIssue>, group: IssueGroup): List<IViewModel> {
        var newIndex = startIndex
        return issues?.flatMap {
            val list = mutableListOf<IViewModel>()

            if (it.parent in parents) {
                // Removing the parent here makes later children of the same parent, in this or
                // later groups, skip the missing-parent row.
                parents.remove(it.parent)

                // A group keyed by an issue already shows that issue in its header, so no
                // missing-parent row is added.
                if (asociatedValue !is AgileIssue) {
                    //add missing parent!
                    list.add(it.parent!!.convertToMissingParent(newIndex, group))
                    newIndex++
                }
            }

            val i = if (it in parents) {
                parents.remove(it)
                it.convertToIViewModel(newIndex++, group = group, isParent = true)
            } else {
                it.convertToIViewModel(newIndex++, group = group)
            }

            list.add(i)
            list
        }?.let {
            // The header takes the index after the last issue row, even though it is inserted
            // first.
            val header = buildSwimlane(newIndex)
            it.toMutableList().apply {
                if (header != null && isNotEmpty()) {
                    add(0, header)
                }
            }
        } ?: listOf()
    }

    private fun buildSwimlane(startIndex: Int): IViewModel? {
        // A null value is swapped for a Nullable instance so it falls to the else branch, giving
        // no header.
        return when(asociatedValue ?: Nullable()){
            is String -> SwimlaneStringViewModel(startIndex, asociatedValue as String)
            is AgileIssue -> SwimlaneIssueViewModel(startIndex, asociatedValue as AgileIssue)
            is Project -> SwimlaneProjectViewModel(startIndex, asociatedValue as Project)
            else -> null
        }
    }

    operator fun contains(issue: AgileIssue): Boolean {
        return issues?.contains(issue)?: false
    }

    fun provideTitle(): String {
        // An issue value gives its key, and a project gives its name or an empty string if the
        // name is null.
        return when (asociatedValue ?: Nullable()) {
            is String -> asociatedValue as String
            is AgileIssue -> (asociatedValue as AgileIssue).key
            is Project -> (asociatedValue as Project).name ?: ""
            else -> ""
        }
    }

    class Nullable
}
