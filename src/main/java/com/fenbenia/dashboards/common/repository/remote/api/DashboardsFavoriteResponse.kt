/*
 * Carries the starred list and the order value of the dashboard preference, and both may be null.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DashboardsFavoriteResponse(
    public val starred: List<String>?,
    public val order: Int?,
)
