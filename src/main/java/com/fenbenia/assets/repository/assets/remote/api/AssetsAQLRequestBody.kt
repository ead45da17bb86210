/*
 * Request body holding a single qlQuery string, serialized by a Moshi-generated adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsAQLRequestBody(
    val qlQuery: String
)
