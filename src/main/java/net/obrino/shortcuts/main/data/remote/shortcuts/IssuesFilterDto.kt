/*
 * One issue entry from JSON; only key must be present and non-null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssuesFilterDto(
    val key: String,
    val summaryText: String?,
    val img: String?
)
