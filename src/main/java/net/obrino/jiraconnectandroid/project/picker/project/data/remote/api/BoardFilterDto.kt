package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * The saved filter behind a board; query is its JQL. All three keys must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class BoardFilterDto(
    val id: Long,
    val name: String,
    val query: String
)
