/*
 * Parsed body of the two-dimensional statistics response: its filter, headings, rows, a separate
 * first row and a total row count.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoDimensionalStatDataDto(
        val filter: FilterDto,
        val rows: List<RowDto>,
        val firstRow: RowDto,
        val xHeading: String,
        val yHeading: String,
        val totalRows: Int
)
