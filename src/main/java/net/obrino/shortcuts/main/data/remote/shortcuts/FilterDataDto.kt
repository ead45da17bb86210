package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

/**
 * id, favourite, name and jql must be present and non-null; owner may be null.
 */
@JsonClass(generateAdapter = true)
data class FilterDataDto(
    val id: String,
    val favourite: Boolean,
    val owner: OwnerDataDto?,
    val name: String,
    val jql: String
)
