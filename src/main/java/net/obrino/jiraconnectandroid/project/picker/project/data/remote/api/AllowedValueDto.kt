/*
 * Holds one allowed value read from JSON, where every field may be null and children nest further
 * values of the same type.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedValueDto(
    val id: String?,
    val name: String?,
    val description: String?,
    val value: String?,
    val iconUrl: String?,
    val children: List<AllowedValueDto>?
)
