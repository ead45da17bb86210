/*
 * Holds one asset type as read from JSON. The annotation has Moshi generate its adapter, which
 * fails parsing when any field declared without a question mark is missing or null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AssetTypeDto(
    val workspaceId: String?,
    val globalId: String?,
    val id: Identifier,
    val name: String,
    val description: String?,
    val icon: AssetIconDto,
    val position: Int,
    val created: String,
    val updated: String,
    val objectCount: Int,
    val parentObjectTypeId: String?,
    val type: Int?,
    val objectSchemaId: String,
    val inherited: Boolean,
    val abstractObjectType: Boolean,
    val parentObjectTypeInherited: Boolean
)
