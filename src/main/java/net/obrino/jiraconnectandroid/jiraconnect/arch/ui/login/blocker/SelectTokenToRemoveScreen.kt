/*
 * Shows the tokens a user can revoke, lets them pick one, and asks for confirmation in a bottom
 * sheet before reporting the choice. SelectTokenToRemoveScreen draws a fixed header, then a lazy
 * list of ApiTokenRow items. A row click builds dialog data with initConfirmationDialog and stores
 * it in local state, and while that state is non-null a ModalBottomSheet shows it. Confirming
 * calls onSelected with the tapped token. The other two callbacks given to the dialog, and the
 * sheet's dismiss request, set the state back to null. Two previews render four sample tokens in
 * the light and dark themes.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.initConfirmationDialog
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectTokenToRemoveScreen(
    tokens: List<BlockerActivity.TokenInfo>,
    onSelected: (BlockerActivity.TokenInfo) -> Unit
) {
    // This state alone decides whether the sheet exists. Null means hidden. A value supplies the
    // sheet's content, minimum height and drag handle.
    var showBottomSheetData by remember { mutableStateOf<DialogData?>(null) }
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-height state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Column(
        Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.primaryContainer)
    ) {
        TopActionBarWithNavigationIcon("Choose a token to revoke", null)
        Column(
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            // The two uppercase lines explain why the screen is blocking, and the divider below
            // separates them from the list.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "You're unable to create or use tokens".uppercase(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onBackground)
                )
                Text(
                    "You have reached the maximum number of tokens".uppercase(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground)
                )
            }
            DefaultDivider()
        }

        LazyColumn {
            // Rows are produced by index with no key, so Compose identifies them by position. An
            // empty list shows only the header.
            items(tokens.size, key = null, contentType = { null }) { index ->
                val info = tokens[index]
                // The lambda captures this row's info, so the confirm callback reports the token
                // that was tapped, not the last one composed.
                ApiTokenRow(info) {
                    // Ask for confirmation before the token is revoked
                    showBottomSheetData = initConfirmationDialog(
                        "Revoke API token",
                        "Are you sure you want to permanently revoke your API token ${info.label}? Revoking an API token is not reversible.",
                        { onSelected(info) },
                        { showBottomSheetData = null },
                        { showBottomSheetData = null }
                    )
                }
                // The start padding indents each divider to line up with the row text.
                DefaultDivider(Modifier.padding(start = 16.dp))
            }
        }
    }
    // The sheet is composed only while data is present. Clearing the state removes it from the
    // composition on the next recomposition.
    if (showBottomSheetData != null) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheetData = null },
            sheetState = sheetState,
            modifier = Modifier.defaultMinSize(minHeight = showBottomSheetData?.minHeight ?: Dp.Unspecified),
            dragHandle = showBottomSheetData?.dialogTopBar
        ) {
            // The state is read again inside the sheet's content, so the safe call skips invoking
            // anything if the state turned null.
            showBottomSheetData?.content?.invoke()
        }
    }
}

/**
 * The whole full-width Box is the click target. The label and both date strings are shown exactly
 * as given in TokenInfo.
 */
@Composable
internal fun ApiTokenRow(info: BlockerActivity.TokenInfo, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp)
        ) {
            Text(info.label, style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onPrimaryContainer))
            Spacer(Modifier.size(2.dp))
            Text(
                "Created: ${info.createdAtValue}  Last used: ${info.lastUsedValue}",
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
            )
        }
    }
}

@Composable
@Preview(showSystemUi = false, showBackground = false)
private fun ScreenPreviewLight() {
    // The copies below change only label or lastUsedValue, so the preview shows four distinct
    // rows, including one with a different last-used text.
    val oneTokenInfo = BlockerActivity.TokenInfo("", "token1", "Oct 22, 2024", "2 days ago")

    // Passing false selects the light variant of FenbeNiaTheme. The returned value is simply the
    // Unit result of that call.
    return FenbeNiaTheme(false) {
        SelectTokenToRemoveScreen(
            listOf(
                oneTokenInfo,
                oneTokenInfo.copy(label = "token2"),
                oneTokenInfo.copy(label = "token3", lastUsedValue = "never"),
                oneTokenInfo.copy(label = "token4")
            ),
            { })
    }
}

@Composable
@Preview(showSystemUi = false, showBackground = false)
private fun ScreenPreviewDark() {
    val oneTokenInfo = BlockerActivity.TokenInfo("", "token1", "Oct 22, 2024", "2 days ago")

    // Passing true selects the dark variant, with the same four sample tokens as the light
    // preview.
    FenbeNiaTheme(true) {
        SelectTokenToRemoveScreen(
            listOf(
                oneTokenInfo,
                oneTokenInfo.copy(label = "token2"),
                oneTokenInfo.copy(label = "token3", lastUsedValue = "never"),
                oneTokenInfo.copy(label = "token4")
            ),
            { })
    }
}
