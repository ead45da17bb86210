/*
 * Holds one field description read from JSON; key and clauseNames may be absent or null.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldDto(
    val id: String,
    val key: String?,
    val name: String,
    val clauseNames: List<String>?
)
