package com.fenbenia.dashboards.details.gadget.pie

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Preview content: a single slice info row with a long label and a no-op click handler.
internal val lambda1: @Composable () -> Unit = {
    PieSliceInfoRow(
        PieChartGadgetRenderer.PieSlice(
            PieChartItem(key = "some text some text some text some text some text some text some text ", url = null, value = 12, rawJql = null),
            Color.Blue,
        ),
        {},
    )
}

// Preview content: a full-size pie chart with fixed sample values.
internal val lambda2: @Composable () -> Unit = {
    PieChart(listOf<Int>(440, 25, 18, 16, 16, 15, 15, 12, 15), Modifier.fillMaxSize())
}
