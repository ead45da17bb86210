package com.fenbenia.dashboards.details.gadget.pie

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.CircularCountIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider

@Composable
fun PieChart(
    data: List<Int>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primaryContainer
) {
    // Canvas angles run clockwise from three o'clock, so 270 degrees starts the first slice at
    // twelve o'clock.
    var startAngle = 270f

    Canvas(
        modifier = modifier.background(backgroundColor)
    ) {
        val sumOfInt = data.sum()
        val diameter = size.minDimension

        val radius = diameter / 2f
        // The circle sits in the top-left of a non-square canvas, with diameter set by the shorter
        // side.
        val center = Offset(radius, radius)

        // An empty list draws no slices, leaving only the background and the centre circle.
        data.forEachIndexed { index, piece ->
            val percentage = piece.toFloat() / sumOfInt * 100
            val sweepAngle = 360 * percentage / 100

            val nextAngle = startAngle + sweepAngle

            // Colours repeat after seven slices, so the eighth slice reuses the first colour.
            val color = pieColors[index % pieColors.size]

            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = true,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2f, radius * 2f)
            )
            // Each slice starts where the previous one ended, so the slices close the full circle
            // in list order.
            startAngle = nextAngle
        }

        // Cover the centre to turn the pie into a donut
        drawCircle(color = backgroundColor, radius = radius / 1.8f, center = center)
    }
}

@Composable
private fun PieSliceInfoRow(
    slice: PieChartGadgetRenderer.Slice,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(modifier.fillMaxWidth().clickable { onClick() }) {
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the title take the leftover width and truncate with an ellipsis, so
            // the count indicator keeps its full size.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // An empty box with a circle background serves as the colour swatch for the slice.
                Box(modifier = Modifier
                    .padding(end = 8.dp)
                    .size(30.dp)
                    .background(slice.color, CircleShape)) {}

                Text(
                    text = slice.title,
                    modifier = Modifier.padding(end = 16.dp).padding(vertical = 16.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            CircularCountIndicator(slice.total, Modifier)
        }

        if (showDivider) {
            DefaultDivider()
        }
    }
}

@Preview
@Composable
private fun PreviewPieSliceInfoRow() {
    FenbeNiaTheme {
        PieSliceInfoRow(
            slice = TestingPieSource.slices.first(),
            onClick = {},
            showDivider = true
        )
    }
}

@Preview
@Composable
private fun PreviewPieChart() {
    FenbeNiaTheme {
        PieChart(
            data = listOf(2, 3, 4, 1, 3),
            modifier = Modifier.size(200.dp, 200.dp)
        )
    }
}

private val pieColors = listOf(
    Color(43, 99, 246),
    Color(236, 97, 64),
    Color(241, 174, 60),
    Color(93, 176, 130),
    Color(82, 181, 213),
    Color(99, 84, 185),
    Color(96, 107, 129)
)
