/*
 * Contract for anything that decides whether an AgileIssue is shown.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue

interface IFilterable {
    fun canShowIssue(issue: AgileIssue): Boolean
    val key: String
}
