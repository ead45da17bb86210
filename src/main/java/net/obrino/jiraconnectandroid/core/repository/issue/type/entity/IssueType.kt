/*
 * Holds one issue type as the app uses it; hierarchyLevel may be null.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.entity

data class IssueType(
    val id: String,
    val iconUrl: String,
    val name: String,
    val isSubtask: Boolean,
    val hierarchyLevel: Int?
)
