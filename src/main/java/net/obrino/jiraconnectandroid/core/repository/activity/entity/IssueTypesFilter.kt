/*
 * Holds an issue type's id, name, icon URL, subtask flag and optional hierarchy level.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

data class IssueTypesFilter(
    val hierarchyLevel: Int?,
    val id: String,
    val name: String,
    val subtask: Boolean,
    val iconUrl: String
)
