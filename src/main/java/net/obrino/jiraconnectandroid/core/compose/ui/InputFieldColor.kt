/*
 * Groups input field colors: cursor, text and hint, plus the divider when focused and unfocused.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.ui.graphics.Color

data class InputFieldColor(
    val cursorColor: Color,
    val focusedTextColor: Color,
    val unFocusedTextColor: Color,
    val hintTextColor: Color,
    val focusedDividerColor: Color,
    val unFocusedDividerColor: Color,

    )
