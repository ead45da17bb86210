package com.fenbenia.assets.ui.entity

import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

/**
 * Holds one asset's identity, label and key, an optional avatar and type, creation and update
 * strings, a numeric timestamp and its attributes; workspaceId and globalId may be null.
 */
data class Asset(
    val workspaceId: String?,
    val globalId: String?,
    val id: String,
    val label: String,
    val objectKey: String,
    val avatar: Avatar?,
    val objectType: AssetType?,
    val created: String,
    val updated: String,
    val hasAvatar: Boolean,
    val timestamp: Double,
    val attributes: List<AssetAttribute>,
)
