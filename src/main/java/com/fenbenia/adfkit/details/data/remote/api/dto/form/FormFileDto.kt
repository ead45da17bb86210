/*
 * Holds one file's JSON metadata; every field is required and non-null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormFileDto(
    val id: String,
    val name: String,
    val creationDate: Long,
    val size: Long,
    val type: String,
)
