/*
 * Immutable issue record pairing text fields with nested status, type and priority objects; only
 * workspaceId and globalId may be null.
 */
package com.fenbenia.assets.ui.entity

data class AssetIssue(
    val workspaceId : String?,
    val globalId : String?,
    val key: String,
    val id: String,
    val reporter: String,
    val created: String,
    val updated: String,
    val title: String,
    val status: AssetIssueStatus,
    val type: AssetIssueType,
    val priority: AssetIssuePriority,
)
