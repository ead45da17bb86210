/*
 * Converts a stats gadget response DTO into the StatsData domain model. It copies each top-level
 * field directly and turns every row into a Row through mapRow, keeping no state between calls.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote

import com.fenbenia.dashboards.details.gadget.stat.Row
import com.fenbenia.dashboards.details.gadget.stat.StatsData
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.RowDto
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsDataDto
import javax.inject.Inject

class StatsDataMapper @Inject constructor() {

    fun mapToData(dto: StatsDataDto): StatsData {
        // Row order and count are kept, so an empty rows list gives an empty list.
        val rows = dto.rows.map { mapRow(it) }
        return StatsData(
                rows = rows,
                filterOrProjectName = dto.filterOrProjectName,
                filterOrProjectLink = dto.filterOrProjectLink,
                statTypeDescription = dto.statTypeDescription,
                totalIssueCount = dto.totalIssueCount
        )
    }

    private fun mapRow(rowDto: RowDto) = Row(
            html = rowDto.html,
            count = rowDto.count,
            percentage = rowDto.percentage,
            url = rowDto.url
    )
}
