/*
 * Plain holder for an issue's key, summary text and optional image string.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class IssueData(
    val key: String,
    val summaryText: String,
    val img: String?
)
