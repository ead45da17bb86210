/*
 * Holds one issue type read from JSON; only hierarchyLevel may be null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTypesFilterDto(
    val hierarchyLevel: Int?,
    val id: String,
    val name: String,
    val subtask: Boolean,
    val iconUrl: String
)
