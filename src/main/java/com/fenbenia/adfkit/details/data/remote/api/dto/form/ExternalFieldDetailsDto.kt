/*
 * Identifies an external field by a required id and an optional config id; the Moshi-generated
 * adapter rejects JSON that lacks id.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalFieldDetailsDto(
        val id: String,
        val configId: String?
)
