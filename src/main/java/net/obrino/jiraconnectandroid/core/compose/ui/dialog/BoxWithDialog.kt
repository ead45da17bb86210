package net.obrino.jiraconnectandroid.core.compose.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content, with the bottom-sheet dialog of [dialogData] over it while that is not null.
 */
@Composable
fun BoxWithDialog(
    onDismissAction: () -> Unit,
    dialogData: DialogData?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
        if (dialogData != null) {
            BaseModalBottomSheet(data = dialogData, onDismiss = onDismissAction)
        }
    }
}
