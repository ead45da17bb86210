/*
 * Provides borderless Compose text inputs, a simplified wrapper around them, light and dark
 * previews, and a factory for their color set. Each input overload wraps a BasicTextField in a
 * clipped box and tracks focus in remembered state, which picks the focused or unfocused text
 * color and is handed to a decoration composable. The input can also request focus once it is
 * composed. The string overload rebuilds its TextFieldValue on every recomposition, while the
 * value overload leaves text, selection and composition to the caller. The caret wrapper feeds the
 * value overload, and every input takes its colors from inputFieldColors, which reads
 * MaterialTheme.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

/**
 * String-based input that reports only the edited text, so a caret moved by the user is not handed
 * back through onTextChanged. The caret position comes from selection, or from the end of text
 * when selection is null.
 */
@Composable
fun InputFieldBorderless(
    text: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    focused: Boolean = false,
    textSize: TextUnit = 16.sp,
    maxLines: Int = Int.MAX_VALUE,
    onTextChanged: ((String) -> Unit)? = null,
    colors: InputFieldColor = inputFieldColors(),
    isDividerVisible: Boolean = true,
    selection: TextRange? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // clipToBounds keeps the decoration and text from drawing outside the bounds the caller's
    // modifier gives the box.
    BoxWithConstraints(modifier = modifier.clipToBounds()) {
        // remember has no key, so focused only seeds this state on first composition; later
        // changes to focused do not reset it, and only onFocusChanged updates it afterwards.
        val isFocused = remember { mutableStateOf(focused) }
        // Remembered so the same requester stays attached to the text field across recompositions,
        // which the focus request below relies on.
        val focusRequester = remember { FocusRequester() }
        // textStyle.copy below overrides the style's color with this value and its font size with
        // textSize, so with the defaults bodyMedium is drawn at 16.sp.
        val textColor = if (isFocused.value) colors.focusedTextColor else colors.unFocusedTextColor
        val bModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Updating the state recomposes the field, which switches textColor and gives the
                // decoration the new focus flag.
                isFocused.value = it.isFocused
            }
        // For text "abc" with selection null, the value gets TextRange(3), which puts the caret
        // after the last character on every recomposition.
        BasicTextField(
            value = TextFieldValue(text = text, selection = selection ?: TextRange(text.length)),
            onValueChange = { onTextChanged?.invoke(it.text) },
            modifier = bModifier,
            textStyle = textStyle.copy(
                color = textColor,
                fontSize = textSize,
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                InputFieldBorderlessDecorationText(
                    isDividerVisible = isDividerVisible,
                    colors = colors,
                    text = text,
                    hint = hint,
                    textStyle = textStyle,
                    textSize = textSize,
                    isFocused = isFocused,
                    innerTextField = innerTextField
                )
            }
        )
        // Programmatic focus
        if (focused) {
            // Keyed on Unit, so the request runs once while focused stays true. If focused turns
            // false and then true again, the effect leaves and re-enters composition and requests
            // focus again.
            LaunchedEffect(Unit) {
                // The effect runs after composition, so the focusRequester modifier is already
                // attached when the request is made.
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Value-based input for callers that hold the full TextFieldValue and want selection changes
 * reported through onValueChanged.
 */
@Composable
fun InputFieldBorderless(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    hint: String? = null,
    focused: Boolean = false,
    textSize: TextUnit = 16.sp,
    maxLines: Int = Int.MAX_VALUE,
    onTextChanged: ((String) -> Unit)? = null,
    colors: InputFieldColor = inputFieldColors(),
    isDividerVisible: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: ((TextFieldValue) -> Unit)? = null,
) {
    BoxWithConstraints(modifier = modifier.clipToBounds()) {
        // As in the string overload, focused only seeds this state, and later focus comes from
        // onFocusChanged.
        val isFocused = remember { mutableStateOf(focused) }
        val focusRequester = remember { FocusRequester() }
        // With the default colors, this switches between onPrimaryContainer when focused and
        // onSurface when not.
        val textColor = if (isFocused.value) colors.focusedTextColor else colors.unFocusedTextColor
        val bModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                isFocused.value = it.isFocused
            }
        // The edited text goes to onTextChanged, the whole edited value (its selection too) to
        // onValueChanged. Selection and composition come solely from the value passed in, so the
        // caller decides where the caret sits.
        BasicTextField(
            value = value,
            onValueChange = { onValueChanged?.invoke(it); onTextChanged?.invoke(it.text) },
            modifier = bModifier,
            textStyle = textStyle.copy(
                color = textColor,
                fontSize = textSize,
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = {innerTextField ->
                InputFieldBorderlessDecorationValue(
                    isDividerVisible = isDividerVisible,
                    colors = colors,
                    text = value,
                    hint = hint,
                    textStyle = textStyle,
                    textSize = textSize,
                    isFocused = isFocused,
                    innerTextField = innerTextField
                )
            }
        )
        // Programmatic focus
        if (focused) {
            // Same one-shot focus request as the string overload, re-run only when focused leaves
            // and re-enters composition as true.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Single-line-style wrapper that fixes the caret at the end and hides the divider, for callers
 * that only need the text string.
 */
@Composable
fun SmoothEditInputField(
    text: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: ((String) -> Unit)? = null,
    focused: Boolean = false,
) {
    // The value is rebuilt on each recomposition, so for text "hello" the caret is always at
    // TextRange(5). onValueChanged is not passed, so selection changes the user makes are not
    // reported.
    val value = TextFieldValue(text, TextRange(text.length))
    // The default focused color is also onPrimaryContainer, so this field shows the same text
    // color whether or not it has focus.
    val colors = inputFieldColors(
        unFocusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer
    )
    // textSize and maxLines are left at their defaults, so textStyle's font size is replaced by
    // 16.sp and the line count is unlimited.
    InputFieldBorderless(
        value = value,
        modifier = modifier,
        hint = hint,
        focused = focused,
        onTextChanged = onTextChanged,
        colors = colors,
        isDividerVisible = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/**
 * Preview of the string overload under the light theme, with one filled field and one empty field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun InputFieldBorderlessLight() {
    FenbeNiaTheme(darkTheme = false) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text("Input Field Borderless")
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // maxLines = 5 caps how many lines the field can take before the text scrolls
                // inside it. The textSize set here equals the default.
                InputFieldBorderless(
                    text = "Primary text!",
                    modifier = Modifier.padding(0.dp),
                    hint = "Primary hint!",
                    textSize = 16.sp,
                    maxLines = 5,
                    onTextChanged = {},
                    isDividerVisible = true
                )
                // The empty text leaves the field with no characters, and the error colors replace
                // the defaults for both divider states and for unfocused text.
                InputFieldBorderless(
                    text = "",
                    modifier = Modifier.padding(0.dp),
                    hint = "Hex color",
                    colors = inputFieldColors(
                        focusedDividerColor = MaterialTheme.colorScheme.error,
                        unFocusedDividerColor = MaterialTheme.colorScheme.error,
                        unFocusedTextColor = MaterialTheme.colorScheme.error
                    ),
                    textSize = 16.sp,
                    onTextChanged = {}
                )
            }
        }
    }
}

/**
 * Dark-theme preview of the same two fields. It omits textSize, which falls back to the 16.sp
 * default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun InputFieldBorderlessDark() {
    FenbeNiaTheme(darkTheme = true) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text("Input Field Borderless dark")
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                InputFieldBorderless(
                    text = "Primary text!",
                    modifier = Modifier.padding(0.dp),
                    hint = "Primary hint!",
                    maxLines = 5,
                    onTextChanged = {},
                    isDividerVisible = true
                )
                // Same error-colored empty field as the light preview, with a different hint.
                InputFieldBorderless(
                    text = "",
                    modifier = Modifier.padding(0.dp),
                    hint = "TextHex",
                    colors = inputFieldColors(
                        focusedDividerColor = MaterialTheme.colorScheme.error,
                        unFocusedDividerColor = MaterialTheme.colorScheme.error,
                        unFocusedTextColor = MaterialTheme.colorScheme.error
                    ),
                    onTextChanged = {}
                )
            }
        }
    }
}

/**
 * Marked Composable because its defaults read MaterialTheme.colorScheme, so it can only be called
 * during composition. This includes its use as a default argument in the inputs above.
 */
@Composable
fun inputFieldColors(
    cursorColor: Color = MaterialTheme.colorScheme.primary,
    focusedTextColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    unFocusedTextColor: Color = MaterialTheme.colorScheme.onSurface,
    focusedDividerColor: Color = MaterialTheme.colorScheme.primary,
    placeholderColor: Color = MaterialTheme.colorScheme.onSurface,
    unFocusedDividerColor: Color = MaterialTheme.colorScheme.onBackground,
): InputFieldColor = InputFieldColor(
    focusedTextColor = focusedTextColor,
    unFocusedTextColor = unFocusedTextColor,
    focusedDividerColor = focusedDividerColor,
    cursorColor = cursorColor,
    unFocusedDividerColor = unFocusedDividerColor,
    hintTextColor = placeholderColor
)
