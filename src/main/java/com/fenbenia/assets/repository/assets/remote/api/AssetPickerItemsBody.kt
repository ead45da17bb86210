/*
 * JSON request body carrying a query string, an issue id and a form id.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetPickerItemsBody(
    val query: String,
    val issueId: Int,
    val issueFormId: String,
)
