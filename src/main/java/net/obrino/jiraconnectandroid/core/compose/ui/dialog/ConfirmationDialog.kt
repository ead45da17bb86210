/*
 * Builds the dialog description for a confirmation prompt, where the top bar carries the title,
 * optional message and callbacks.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.dialog

/**
 * Content is null, so the dialog has no body below the top bar, and onDismiss is passed through
 * unchanged.
 */
fun initConfirmationDialog(title: String, message: String? = null, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) =
    DialogData(
        content = null,
        dialogTopBar = {
            BottomSheetConfirmationTopBar2(title,
                onConfirm,
                onCancel,
                message = message)
        },
        onDismiss = onDismiss
    )
