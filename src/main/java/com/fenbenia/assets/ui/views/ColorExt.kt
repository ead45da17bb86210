/*
 * Adds positive, neutral and negative status background colors to the Material3 ColorScheme. Each
 * getter picks its dark or light variant at every read from CoreApp's app-wide dark mode flag, not
 * from the scheme it extends.
 */
package com.fenbenia.assets.ui.views

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.green_status_variant_dark
import net.obrino.jiraconnectandroid.core.compose.theme.green_status_variant_light

private val yellow_status_variant_light = Color(1.0f, 0.96862745f, 0.8392157f)
/**
 * Dark variants use 0.4 alpha, so they tint whatever is drawn beneath instead of covering it.
 */
private val yellow_status_variant_dark = Color(0.361f, 0.322f, 0.2f, 0.4f)
private val red_status_variant_light = Color(1.0f, 0.9254902f, 0.91764706f)
private val red_status_variant_dark = Color(0.514f, 0.035f, 0.067f, 0.4f)

val ColorScheme.statusPositiveBackground: Color
    get() = if (CoreApp.isInDarkMode()) green_status_variant_dark else green_status_variant_light

val ColorScheme.statusNeutralBackground: Color
    get() = if (CoreApp.isInDarkMode()) yellow_status_variant_dark else yellow_status_variant_light

val ColorScheme.statusNegativeBackground: Color
    get() = if (CoreApp.isInDarkMode()) red_status_variant_dark else red_status_variant_light
