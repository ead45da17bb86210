package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * fields must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class UserPrefsDto(
    val fields: List<UserPrefsFieldDto>
)
