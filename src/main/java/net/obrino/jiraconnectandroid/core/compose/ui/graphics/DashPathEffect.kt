/*
 * Turns a stroke width and dash length given in dp into pixels for the current screen density, and
 * returns a dashed Stroke draw style.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.graphics

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun dashPathEffect(width: Dp = 1.dp, dashLength: Dp = 5.dp): DrawStyle {
    // Reads LocalDensity, so this must run inside composition, and the pixel values follow the
    // device density.
    val dashPx = LocalDensity.current.run {
        dashLength.toPx()
    }

    val widthPx = LocalDensity.current.run {
        width.toPx()
    }

    // Equal on and off intervals with zero phase: at density 2 the default 5.dp gives 10px dashes
    // separated by 10px gaps.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, dashPx), 0f)

    return Stroke(
        width = widthPx,
        pathEffect = pathEffect,
    )
}
