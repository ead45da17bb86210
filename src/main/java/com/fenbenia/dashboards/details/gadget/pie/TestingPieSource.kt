/*
 * Fixed two-slice pie data for gadget previews.
 */
package com.fenbenia.dashboards.details.gadget.pie

import androidx.compose.ui.graphics.Color

/**
 * Sample slices for the previews.
 */
internal object TestingPieSource {
    /**
     * Each slice pairs an item with an RGB colour. The item values 12 and 5 sum to 17.
     */
    val slices: List<PieChartGadgetRenderer.Slice> = listOf(
        PieChartGadgetRenderer.PieSlice(PieChartItem(key = "To Do", url = null, value = 12, rawJql = "status = \"To Do\""), Color(43, 99, 246)),
        PieChartGadgetRenderer.PieSlice(PieChartItem(key = "Done", url = null, value = 5, rawJql = "status = Done"), Color(236, 97, 64)),
    )
}
