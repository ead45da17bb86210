/*
 * Carries one reference type read from JSON through Moshi; only name must be present and non-null,
 * while every other field may be absent or null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class ReferenceTypeDto(
    val workspaceId: String?,
    val globalId: String?,
    val id: Identifier?,
    val name: String,
    val description: String?,
    val color: String?,
    val url16: String?,
    val removable: Boolean?,
    val objectSchemaId: String?,
)
