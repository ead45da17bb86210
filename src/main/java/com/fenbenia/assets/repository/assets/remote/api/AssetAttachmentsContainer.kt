/*
 * Holds an asset's attachments in a cloud or a server shape; each list defaults to null when
 * absent.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetAttachmentsContainer (
    val cloud: List<AssetAttachmentDto>? = null,
    val server: List<AssetAttachmentServerDto>? = null
)
