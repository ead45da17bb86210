package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * A field of an issue type's create screen. required, name and fieldId must be present and
 * non-null; the rest may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class IssueFieldDto(
    val required: Boolean,
    val schema: SchemaDto?,
    val name: String,
    val fieldId: String,
    val autoCompleteUrl: String?,
    val hasDefaultValue: Boolean?,
    val allowedValues: List<AllowedValueDto>?
)
