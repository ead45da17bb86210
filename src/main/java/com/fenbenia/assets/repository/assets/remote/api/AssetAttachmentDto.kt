/*
 * Holds one attachment record as read from JSON, including its nested media client settings; every
 * property is non-null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetAttachmentDto(
    val id: String,
    val objectId: String,
    val mediaId: String,
    val filename: String,
    val contentType: String,
    val size: Long,
    val created: String,
    val mediaClientConfig: MediaClientConfigDto
)
