/*
 * Request body for stats, with five optional string properties that each default to null.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StatsRequestData(
    public val includeResolvedIssues: String? = null,
    public val projectOrFilterId: String? = null,
    public val sortBy: String? = null,
    public val sortDirection: String? = null,
    public val statType: String? = null
)
