/*
 * Lays out the asset details screen plus an optional modal bottom sheet that is driven by shared
 * dialog state. Screen takes its title and theme from the passed-in states, an
 * AssetActionNavigator for toolbar actions and a DarkThemeToggle for theme switches. A remembered
 * nullable DialogData holder is passed into AssetDetailsContent as showBottomSheetData. While that
 * holder has a value, ModalBottomSheet is shown with its minimum height and top bar, and the
 * dismiss handler is built from the same holder.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AssetDetailsScreenContent(
    onBackPressed: () -> Unit,
    darkTheme: MutableState<Boolean>,
    viewModel: AssetDetailsViewModel,
    pullRefreshState: PullRefreshState,
    isLoading: State<Boolean>,
    title: State<String>,
    fullScreenNavController: NavHostController,
    workspaceId: String,
    assetId: String,
) {
    // Null means no sheet is shown; the holder must stay the same remembered instance across
    // recompositions so the content and the sheet share it.
    val dialogData = remember { mutableStateOf<DialogData?>(null) }
    // With skipPartiallyExpanded = true the sheet opens straight to full height with no
    // half-height stop; the same state is given to the content.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    Screen(
        title = title.value,
        darkTheme = darkTheme.value,
        onBackPressed = onBackPressed,
        onActionClicked = AssetActionNavigator(
            fullScreenNavController = fullScreenNavController,
            workspaceId = workspaceId,
            assetId = assetId
        ),
        onDarkThemeChanged = remember(darkTheme) {
            // Keyed on darkTheme, the toggle is rebuilt only when a different MutableState is
            // passed, not on every recomposition.
            DarkThemeToggle(darkTheme)
        }
    ) {
        // The object built here is invoked at once by the trailing parentheses to emit the screen
        // body.
        AssetDetailsContent(
            viewModel = viewModel,
            pullRefreshState = pullRefreshState,
            fullScreenNavController = fullScreenNavController,
            sheetState = sheetState,
            showBottomSheetData = dialogData,
            isLoading = isLoading
        )()
    }

    // Reading dialogData.value subscribes this composable, so a non-null value shows the sheet and
    // a null value removes it.
    if (dialogData.value != null) {
        ModalBottomSheet(
            modifier = Modifier
                .defaultMinSize(minHeight = dialogData.value?.minHeight ?: Dp.Unspecified),
            sheetState = sheetState,
            dragHandle = dialogData.value?.dialogTopBar,
            onDismissRequest = remember(dialogData) {
                // Keyed on the holder, this keeps one dismiss handler for each state instance
                // across recompositions.
                DismissBottomSheet(dialogData)
            }
        ) {
            // The sheet's ColumnScope receiver is passed on to the content built from the shared
            // holder.
            BottomSheetContent(dialogData)(this)
        }
    }
}
