package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * The board list of rapidviews/list. The views key is required; a missing or null list fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class BoardsDataDto(
    val views: List<BoardDto>
)
