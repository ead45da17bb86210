package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * One user preference of a gadget, e.g. name "filterId" with its value.
 */
@JsonClass(generateAdapter = true)
public data class UserPrefsFieldDto(
    public val name: String,
    public val `value`: String,
)
