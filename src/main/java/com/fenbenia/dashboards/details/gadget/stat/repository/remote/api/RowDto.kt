/*
 * Moshi-parsed shape of one stats row, in which only url may be absent or null.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowDto(
        val html: String,
        val count: Int,
        val percentage: Int,
        val url: String?
)
