/*
 * Holds a form element's title, panel type and nesting level from JSON; every field is nullable,
 * so Moshi maps a missing key to null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AttributesDto(
        val title: String?,
        val panelType: String?,
        val level: Int?
)
