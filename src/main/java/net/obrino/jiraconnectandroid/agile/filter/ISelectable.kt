/*
 * Base for a selectable filter tree: a node is active when it or any descendant is selected.
 * Equality and hash use the title and sub-filters only, ignoring selected.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue

abstract class ISelectable: IFilterable {
    open var selected: Boolean = false
    abstract val title: String
    val subFilters: MutableList<ISelectable> = ArrayList()

    fun isActive(): Boolean {
        return selected || subFilters.any {it.isActive()}
    }

    fun hasSubFilters() = !subFilters.isEmpty()

    override fun canShowIssue(issue: AgileIssue): Boolean {
        if (hasSubFilters()) {
            // With active sub-filters, the issue passes only if one of them accepts it; with none
            // active, every issue passes. For example, if the only active sub-filter rejects the
            // issue, this returns false.
            if (!subFilters.filter {it.isActive()}.any {it.canShowIssue(issue)}) {
                return !subFilters.any { it.isActive() }
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ISelectable) (title == other.title && subFilters == other.subFilters)
        else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subFilters.hashCode()
        return result
    }

    override fun toString(): String {
        return "$title -> selected=$selected"
    }

}
