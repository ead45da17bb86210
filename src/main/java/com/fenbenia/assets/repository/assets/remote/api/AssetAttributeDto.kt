/*
 * Carries one attribute of an asset: its id, the type attribute it belongs to (always by id,
 * optionally as a full object) and its list of values.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AssetAttributeDto(
    val workspaceId: String?,
    val globalId: String?,
    val id: Identifier,
    val objectTypeAttribute: AssetTypeAttributeDto?,
    val objectTypeAttributeId: String,
    val objectAttributeValues: List<ValueDto>
)
