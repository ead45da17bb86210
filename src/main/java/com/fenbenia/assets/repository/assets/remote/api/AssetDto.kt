/*
 * Holds one asset as read from JSON, with an adapter produced from the annotation, so input
 * lacking any non-null property fails to parse.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AssetDto(
    val workspaceId: String?,
    val globalId: String?,
    val id: Identifier,
    val label: String,
    val objectKey: String,
    val avatar: AvatarDto?,
    val objectType: AssetTypeDto?,
    val created: String,
    val updated: String,
    val hasAvatar: Boolean,
    val timestamp: Double,
    val attributes: List<AssetAttributeDto>?
)
