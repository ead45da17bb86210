/*
 * Holds an attachment record in a second server shape, in which author and filesize may be null
 * and the location is a url string.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AssetAttachmentServerDto(
    val id: Identifier,
    val author: String?,
    val mimeType: String,
    val filename: String,
    val filesize: String?,
    val created: String,
    val url: String,
)
