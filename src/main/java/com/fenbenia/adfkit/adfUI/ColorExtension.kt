/*
 * Adds fixed palette colors to ColorScheme and a helper that recolors for dark mode by shifting
 * HSL lightness. The getters ignore the scheme's own values, so they give the same color in light
 * and dark themes.
 */
package com.fenbenia.adfkit.adfUI

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import net.obrino.jiraconnectandroid.core.CoreApp

val ColorScheme.info: Color get() = info_Icon_Color

val ColorScheme.note: Color get() = note_Icon_Color

val ColorScheme.success: Color get() = success_Icon_Color

val ColorScheme.warning: Color get() = warning_Icon_Color

val ColorScheme.error: Color get() = error_Icon_Color

val ColorScheme.Purple get() = Color(0xFF403294)
val ColorScheme.Grey get() = Color(0xFF42526E)

val ColorScheme.Blue get() = Color(0xFF0747A6)
val ColorScheme.Red get() = Color(0xFFBF2600)

val ColorScheme.DarkBlue get() = Color(0xFF172B4D)
val ColorScheme.Green get() = Color(0xFF006644)

fun Color.adjustForDarkMode(): Color {
    // Reads the app-wide dark-mode flag from CoreApp; use the Boolean overload when the flag is
    // already known.
    return adjustForDarkMode(CoreApp.isInDarkMode())
}

fun Color.adjustForDarkMode(isDarkMode: Boolean): Color {
    val hsl = FloatArray(3)
    ColorUtils.RGBToHSL(transform(red), transform(green), transform(blue), hsl)

    var lightness = hsl[2]
    if (isDarkMode) {
        // Worked values: lightness 0.2 becomes 0.75, 0.9 becomes 0.25, and 0.5 becomes 0.7.
        lightness = when {
            (lightness < 0.3f) -> 0.95f - lightness
            (lightness > 0.7f) -> 1.15f - lightness
            else -> lightness + 0.2f
        }
    }
    hsl[2] = lightness
    // HSLToColor returns an opaque color, so the original alpha is copied back.
    return Color(ColorUtils.HSLToColor(hsl)).copy(alpha = alpha)
}

private fun transform(colorItem: Float): Int {
    // Truncates rather than rounds, so 0.999f maps to 254.
    return (colorItem * 255).toInt()
}
