package net.obrino.jiraconnectandroid.core.compose.ui.graphics

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scrollbar along the bottom edge of a horizontally scrolled element, as long and as
 * far along as the visible part is of the whole. Nothing is drawn when all of it fits.
 * Put it before horizontalScroll(state) in the chain, so it stays in place while the content moves.
 */
fun Modifier.drawHorizontalScrollbar(state: ScrollState): Modifier = composed {
    val color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
    val thickness = 3.dp
    drawWithContent {
        drawContent()
        val total = size.width + state.maxValue
        if (state.maxValue > 0 && total > 0f) {
            val barLength = size.width * size.width / total
            val barStart = (size.width - barLength) * state.value / state.maxValue
            val height = thickness.toPx()
            drawRoundRect(
                color = color,
                topLeft = Offset(barStart, size.height - height),
                size = Size(barLength, height),
                cornerRadius = CornerRadius(height / 2, height / 2),
            )
        }
    }
}
