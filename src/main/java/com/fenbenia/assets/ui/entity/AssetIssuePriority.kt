/*
 * Pairs a priority's display name with the URL of its icon.
 */
package com.fenbenia.assets.ui.entity

data class AssetIssuePriority(
    val name: String,
    val iconUrl: String,
)
