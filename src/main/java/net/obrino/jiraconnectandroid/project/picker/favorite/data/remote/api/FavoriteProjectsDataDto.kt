/*
 * Holds the starred list, which Moshi handles through a generated adapter.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteProjectsDataDto(
    val starred: List<String>
)
