/*
 * Request body of two strings, query and groups, serialized through its Moshi adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PickableUsersRequestBody(
    public val query: String,
    public val groups: String,
)
