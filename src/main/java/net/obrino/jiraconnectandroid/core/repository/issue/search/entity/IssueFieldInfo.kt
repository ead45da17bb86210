/*
 * Holds a field's id, key and name, all non-null.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

data class IssueFieldInfo(
    val id: String,
    val key: String,
    val name: String
)
