/*
 * Models an issue link with its type; either linked issue and either direction phrase of the type
 * may be null.
 */
package net.obrino.jiraconnectandroid.issue.system

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue

class Link(
    val id: String,
    val type: Type,
    val inwardIssue: Issue?,
    val outwardIssue: Issue?
) {
    class Type(
        val id: String,
        val name: String,
        val inward: String?,
        val outward: String?
    )
}
