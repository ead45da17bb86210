/*
 * Holds one board with a required numeric id, a name and a filter, none of them nullable.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardDto(
    val id: Int,
    val name: String,
    val filter: BoardFilterDto
)
