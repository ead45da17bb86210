package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * All three strings are required; a missing or null one rejects the object.
 */
@JsonClass(generateAdapter = true)
data class DateDto(
    val formatted: String, val iso: String,
    val datePickerFormatted: String
)
