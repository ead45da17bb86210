/*
 * Maps one issue-type JSON object to Kotlin, where only hierarchyLevel may be null or absent.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTypeDto(
    val id: String,
    val description: String,
    val iconUrl: String,
    val name: String,
    val subtask: Boolean,
    val hierarchyLevel: Int?,
)
