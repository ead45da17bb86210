/*
 * Turns the statistic DTO into the domain model. mapToData copies the headings and total row count
 * as they are and wraps the filter title in a Filter. Every body row and the separate firstRow
 * pass through the same mapRow, so header and body rows end up with one shape.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.Cell
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.Filter
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.Row
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatData
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.RowDto
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.TwoDimensionalStatDataDto
import javax.inject.Inject

class TwoDimensionalStatDataMapper @Inject constructor() {
    /**
     * Rows keep their list order, and an empty rows list gives an empty list. firstRow is mapped
     * on its own and is not taken from rows.
     */
    fun mapToData(dto: TwoDimensionalStatDataDto): TwoDimensionalStatData {
        return TwoDimensionalStatData(
            Filter(
                filterTitle = dto.filter.filterTitle
            ),
            rows = dto.rows.map { mapRow(it) },
            firstRow = mapRow(dto.firstRow),
            xHeading = dto.xHeading,
            yHeading = dto.yHeading,
            totalRows = dto.totalRows
        )
    }

    /**
     * Each CellDto becomes one Cell with its markup copied unchanged.
     */
    private fun mapRow(rowDto: RowDto): Row {
        return Row(
            cells = rowDto.cells.map {
                // classes can be null and is passed through unchanged as classes. No empty-list
                // default is applied. Cells keep the order they arrived in.
                Cell(
                    markup = it.markup,
                    classes = it.classes
                )
            }
        )
    }
}
