/*
 * Pairs an issue type's display name with the URL of its icon.
 */
package com.fenbenia.assets.ui.entity

data class AssetIssueType(
    val name: String,
    val iconUrl: String,
)
