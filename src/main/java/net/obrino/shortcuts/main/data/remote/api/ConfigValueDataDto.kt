/*
 * Property value: the shortcuts text and an optional byte count, named shortcuts_bytes_count in
 * JSON.
 */
package net.obrino.shortcuts.main.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigValueDataDto(
    val shortcuts: String,
    @Json(name = "shortcuts_bytes_count") val bytesCount: Int?
)
