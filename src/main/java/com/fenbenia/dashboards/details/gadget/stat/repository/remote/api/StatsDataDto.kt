/*
 * Moshi-parsed stats response holding the rows plus the source name, link, stat description and
 * total issue count.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsDataDto(
    val rows: List<RowDto>,
    val filterOrProjectName: String,
    val filterOrProjectLink: String,
    val statTypeDescription: String,
    val totalIssueCount: Int,
)
