/*
 * Holds one asset comment as read from JSON: its author, ids, created and updated times kept as
 * strings, a numeric role, a raw JSON body, and edit and delete flags.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.RawJsonString

@JsonClass(generateAdapter = true)
public data class CommentDto(
    val actor: AssetUserDto,
    val workspaceId: String,
    val globalId: String,
    val id: String,
    val created: String,
    val updated: String,
    val role: Int,
    val body: RawJsonString,
    val objectId: String,

    val canEdit: Boolean,
    val canDelete: Boolean
)
