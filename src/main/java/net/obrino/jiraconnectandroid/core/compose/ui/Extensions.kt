/*
 * Measures how wide a string renders in a given text style, returning whole dp.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

@Composable
fun String.measureTextWidthDp(style: TextStyle): Int {
    val textMeasurer = rememberTextMeasurer()
    val textLayoutResult = textMeasurer.measure(
        text = this,
        style = style
    )
    val density = LocalDensity.current
    return density.run {
        // Pixel width converts through the current density, then truncates, so 10.7 dp yields 10.
        textLayoutResult.size.width.toDp().value.toInt()
    }
}
