/*
 * Builds the rounded background span for code marks from the Compose theme, so it can only run
 * inside a composable.
 */
@file:JvmName("CodeMarkSpandererKt")

package com.fenbenia.adfkit.adfUI.renderer.mark

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adfUI.adjustForDarkMode
import com.fenbenia.adfkit.adfUI.customSpans.RoundedBackgroundSpan
import net.obrino.jiraconnectandroid.core.CoreApp

@Composable
fun getRoundedBackgroundSpan(): RoundedBackgroundSpan {
    // The background is light grey at 0.3 alpha, adjusted with CoreApp's dark-mode flag. The
    // radius, 8.dp.value, is the raw number 8, so corners are 8 pixels at any density.
    return RoundedBackgroundSpan(
        backgroundColor = Color.LightGray.copy(alpha = 0.3f).adjustForDarkMode(CoreApp.isInDarkMode()).toArgb(),
        textColor = MaterialTheme.colorScheme.onSecondaryContainer.toArgb(),
        radius = 8.dp.value,
        adjustVerticalAlignment = true
    )
}
