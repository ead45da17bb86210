/*
 * Holds one page of cloud filter search results: paging counters plus the filters in values.
 */
package net.obrino.jiraconnectandroid.filter.filters.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersCloudDataDto(
        val maxResults: Int,
        val startAt: Int,
        val total: Int,
        val isLast: Boolean,
        val values: List<FilterDto>
)
