/*
 * Builds the Material 3 alert dialogs used by the project details screens. DefaultAlertDialog is
 * the shared frame: a title, caller-supplied content, an upper-cased confirm button and an
 * optional dismiss button on a rectangular, background-coloured surface.
 * ChangeTextValueAlertDialog keeps the edited text in local state and hands it to its positive
 * action, while ConfirmationAlertDialog shows an optional message instead. Both pass their
 * callbacks through unchanged, so the dialog stays on screen until the caller stops composing it.
 * The two previews render the text dialog in light and dark theme.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.InputFieldBorderless
import net.obrino.jiraconnectandroid.project.R

@Composable
fun ChangeTextValueAlertDialog(
    title: String,
    hint: String? = null,
    predefinedValue: String = "",
    onDismissRequest: () -> Unit,
    positiveAction: (resultText: String) -> Unit,
    negativeAction: () -> Unit,
) {

    // remember has no key, so predefinedValue is read only on first composition; a new value
    // passed while the dialog stays composed does not reset the field.
    var name: String by remember {
        mutableStateOf(predefinedValue)
    }

    val positiveButton = DialogButton(
        text = stringResource(id = R.string.ok_button_text),
        onClickAction = { positiveAction(name) },
    )

    val negativeButton = DialogButton(
        text = stringResource(id = R.string.action_cancel),
        onClickAction = negativeAction,
    )

    DefaultAlertDialog(
        title = title,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onDismissRequest = onDismissRequest,
        content = {
            InputFieldBorderless(
                text = name,
                hint = hint,
                onTextChanged = { newName -> name = newName },
            )
        }
    )
}

@Composable
fun ConfirmationAlertDialog(
    title: String,
    message: String?,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
) {

    val positiveButton = DialogButton(
        text = stringResource(id = R.string.ok_button_text),
        onClickAction = { positiveAction() },
    )

    val negativeButton = DialogButton(
        text = stringResource(id = R.string.action_cancel),
        onClickAction = negativeAction,
    )

    DefaultAlertDialog(
        title = title,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onDismissRequest = onDismissRequest ?: {},
        content = {
            message?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium
                        .copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp
                        )
                )
            }
        }
    )
}

@Composable
@Preview
fun ChangeTextValueAlertDialogPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        // Preview with no-op callbacks; clicking the buttons only exercises state, not any action.
        ChangeTextValueAlertDialog(
            title = "Rename Item",
            hint = "Item name",
            predefinedValue = "Item name",
            onDismissRequest = {},
            positiveAction = { null },
            negativeAction = {},
        )
    }
}

@Composable
@Preview
fun ChangeTextValueAlertDialogPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        ChangeTextValueAlertDialog(
            title = "Rename Item",
            hint = "Item name",
            predefinedValue = "Item name",
            onDismissRequest = {},
            positiveAction = { null },
            negativeAction = {},
        )
    }
}

@Composable
fun DefaultAlertDialog(
    title: String,
    positiveButton: DialogButton,
    negativeButton: DialogButton? = null,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {

    // The confirm button is always present; the dismiss slot depends on negativeButton.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = positiveButton.onClickAction) {
                // Kotlin's uppercase() is locale-independent, so a label such as "ok" renders as
                // "OK" on every device.
                Text(text = positiveButton.text.uppercase())
            }
        },
        modifier = Modifier,
        dismissButton = negativeButton?.let {
            {
                TextButton(onClick = it.onClickAction) {
                    Text(text = it.text.uppercase())
                }
            }
        },
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.titleMedium
                    .copy(fontSize = 18.sp),
            )
        },
        text = content,
        shape = RectangleShape,
        containerColor = MaterialTheme.colorScheme.background,
    )
}
