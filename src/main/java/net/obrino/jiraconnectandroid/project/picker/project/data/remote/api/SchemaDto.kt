/*
 * Holds a required type and four optional values, converted by SchemaDtoJsonAdapter.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemaDto(
    val type: String,
    val items: String?,
    val system: String?,
    val custom: String?,
    val customId: Int?
)
