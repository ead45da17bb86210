/*
 * One table row from the statistics response, holding its cells in order.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowDto(
        val cells: List<CellDto>
)
