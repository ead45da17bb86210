/*
 * Summary row for one issue: optional numeric id, key, optional image URL and optional summary.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

data class IssueData(
    val id: Int?,
    val key: String,
    val imageUrl: String?,
    val summary: String?
)
