/*
 * Describes the avatar image URLs of a JSON object, keyed by pixel size such as 48x48. Any size
 * may be absent or null.
 */
package net.obrino.jiraconnectandroid.core.repository.shortcuts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarUrlsDto(
    @Json(name = "48x48") val avatar48: String?,
    @Json(name = "32x32") val avatar32: String?,
    @Json(name = "24x24") val avatar24: String?,
    @Json(name = "16x16") val avatar16: String?,
)
