/*
 * Copies a PieChartDataDto field by field into PieChartData, turning each result entry into a
 * PieChartItem with the same key, url, value and rawJql. The result order is kept, and an empty
 * results list gives an empty item list.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote

import com.fenbenia.dashboards.details.gadget.pie.PieChartData
import com.fenbenia.dashboards.details.gadget.pie.PieChartItem
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.api.PieChartDataDto
import javax.inject.Inject

class PieChartDataMapper @Inject constructor() {

    fun mapToData(dto: PieChartDataDto): PieChartData = PieChartData(
        dto.filterTitle,
        dto.filterUrl,
        dto.statType,
        dto.issueCount,
        dto.results.map { PieChartItem(it.key, it.url, it.value, it.rawJql) }
    )
}
