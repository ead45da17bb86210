package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * One page of the dashboard list; total tells how many dashboards exist in all.
 */
@JsonClass(generateAdapter = true)
public data class DashboardResponse(
    public val startAt: Int,
    public val maxResults: Int,
    public val total: Int,
    public val dashboards: List<DashboardDto>,
)
