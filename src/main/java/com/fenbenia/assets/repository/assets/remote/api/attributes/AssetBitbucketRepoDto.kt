/*
 * Holds a Bitbucket repository reference; the JSON key uuid maps to id, and only id and name are
 * non-null.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetBitbucketRepoDto(
    @Json(name = "uuid") val id: String,
    val avatarUrl: String?,
    val bitbucketWorkspaceId: String?,
    val name: String,
    val url: String?
)
