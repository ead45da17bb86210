/*
 * Fixed icon colors that the ColorScheme extensions in this package return, whatever theme is
 * active.
 */
package com.fenbenia.adfkit.adfUI

import androidx.compose.ui.graphics.Color

val info_Icon_Color = Color(0xFF0052CC)
val note_Icon_Color = Color(0xFF5243AA)
val success_Icon_Color = Color(0xFF00875A)
val warning_Icon_Color = Color(0xFFFF991F)
val error_Icon_Color = Color(0xFFDE350B)
