/*
 * Response carrying a header string and a list of AssetUserDto, both required non-null.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PickableUsersResponse(
    public val header: String,
    public val users: List<AssetUserDto>,
)
