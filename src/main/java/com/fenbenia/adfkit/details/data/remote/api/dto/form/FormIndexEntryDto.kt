/*
 * Holds one form index entry read from JSON, nesting a FormTemplateRef; all six fields are
 * required and non-null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormIndexEntryDto(
    val id: String,
    val formTemplate: FormTemplateRef,
    val internal: Boolean,
    val submitted: Boolean,
    val lock: Boolean,
    val name: String,
)
