/*
 * Holds an issue key with an optional summary text and image string.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

data class IssuesFilter(
    val key: String,
    val summaryText: String?,
    val img: String?
)
