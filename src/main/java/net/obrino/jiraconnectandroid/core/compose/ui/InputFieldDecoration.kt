/*
 * Draws the inside of a borderless text field: a full-width column holding a box where the hint
 * sits beneath the editable text, and optionally a 1 dp divider 4 dp below it whose colour follows
 * focus. InputFieldBorderlessDecorationValue lets fields that hold a TextFieldValue reuse the
 * String version by passing on its text.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The decoration of [InputFieldBorderless]: the text field, the hint over it while the text is
 * empty, and a divider below in the focused or unfocused colour.
 */
@Composable
internal fun InputFieldBorderlessDecorationText(
    isDividerVisible: Boolean,
    colors: InputFieldColor,
    text: String,
    hint: String?,
    textStyle: TextStyle,
    textSize: TextUnit,
    isFocused: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The hint shows only while the text is empty and a hint was given; e.g. text "" with
            // hint null draws no hint.
            if (text.isEmpty() && hint != null) {
                Text(
                    text = hint,
                    style = textStyle.copy(color = colors.hintTextColor, fontSize = textSize),
                )
            }
            // Placed after the hint, so within the Box the field is drawn on top of it and the
            // cursor stays visible over the hint.
            innerTextField()
        }
        if (isDividerVisible) {
            Spacer(modifier = Modifier.height(4.dp))
            // Reads isFocused.value during composition, so a change of focus recomposes the
            // divider with the other colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(if (isFocused.value) colors.focusedDividerColor else colors.unFocusedDividerColor)
            )
        }
    }
}

/**
 * Only the text of the TextFieldValue is passed on, so selection and composition play no part in
 * deciding whether the hint shows.
 */
@Composable
internal fun InputFieldBorderlessDecorationValue(
    isDividerVisible: Boolean,
    colors: InputFieldColor,
    text: TextFieldValue,
    hint: String?,
    textStyle: TextStyle,
    textSize: TextUnit,
    isFocused: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit,
) = InputFieldBorderlessDecorationText(
    isDividerVisible, colors, text.text, hint, textStyle, textSize, isFocused, innerTextField
)
