/*
 * Holds one asset's workspace, id, display label and optional avatar URL.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators

data class JiraAsset(
    val workspaceId: String,
    val id: String,
    val label: String,
    val avatarUrl: String?
)
