/*
 * Pairs the tickets list with the allTicketsQuery string from one response.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetServerIssuesResponse(
    val allTicketsQuery: String,
    val tickets: List<AssetIssueDto>,
)
