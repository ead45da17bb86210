/*
 * Holds one history entry read from JSON. The actor, id, type, created and objectId fields are
 * required; the three string fields marked nullable may be absent or null.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryDto(
    val actor: AssetUserDto,
    val id: String,
    val affectedAttribute: String?,
    val oldValue: String?,
    val newValue: String?,
    val type: Int,
    val created: String,
    val objectId: String
)
