/*
 * Plain queue record with four non-null properties, annotated for Moshi JSON conversion.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueueDataDto(
    val fields: List<String>,
    val id: String,
    val name: String,
    val jql: String
)
