/*
 * Base for filters that carry a numeric id and never hide issues when checked locally.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue

abstract class RemoteFilter: ISelectable() {
    abstract val id: Int
    override fun toString(): String = "id=$id " + super.toString()
    override fun canShowIssue(issue: AgileIssue): Boolean = true
}
