/*
 * Holds avatar image URLs keyed in JSON by size names; a size that is missing or null becomes
 * null.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarUrlsDto(
    @Json(name = "48x48") val avatar48: String? = null,
    @Json(name = "32x32") val avatar32: String? = null,
    @Json(name = "24x24") val avatar24: String? = null
)
