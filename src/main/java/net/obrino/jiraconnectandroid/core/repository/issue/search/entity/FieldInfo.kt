/*
 * Describes a field's id, optional key, display name and its list of clause names.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

data class FieldInfo(
    val id: String,
    val key: String?,
    val name: String,
    val clauseNames: List<String>
)
