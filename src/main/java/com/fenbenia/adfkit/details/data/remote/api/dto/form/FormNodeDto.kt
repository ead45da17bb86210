/*
 * Holds a form node's optional version, required type string and attributes object.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FormNodeDto(
    val version: Int?,
    val type: String,
    val attrs: AttributesDto
)
