/*
 * Renders the asset-creation form: a top bar with back and save buttons, a pull-to-refresh list of
 * screen items, and a modal bottom sheet that hosts picker dialogs. The screen reads everything it
 * shows from CreateAssetViewModel.State and reports user input only as CreateAssetAction values
 * sent to actionListener. Picker actions raised by list rows go through a local dialog listener.
 * That listener either stores DialogData in remembered state, which opens the sheet, or clears it
 * and forwards navigation paths. Custom items such as schema and type selections are drawn by
 * CustomItemUi, which picks SchemaRow or AssetTypeRow from the item's subtype.
 */
package com.fenbenia.assets.ui.screens.create

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetFieldErrorText
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.NoneText
import com.fenbenia.assets.ui.screens.assetDetails.handler.UIHandlerHeaderText
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Stateless apart from the sheet state it remembers. darkTheme defaults to CoreApp.isInDarkMode(),
 * so callers only pass it to force a theme, as the previews do.
 */
@Composable
fun CreateAssetScreen(
    darkTheme: Boolean = CoreApp.isInDarkMode(),
    state: CreateAssetViewModel.State,
    actionListener: (CreateAssetAction) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the message text, so a toast shows on first composition and whenever the text
    // changes. The same message arriving twice in a row does not toast again, and a null or blank
    // message shows nothing.
    LaunchedEffect(key1 = state.errorMessage) {
        state.errorMessage?.let { message ->
            if (message.isNotBlank()) {
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // The spinner follows state.isLoading from the view model rather than local state. A pull only
    // sends OnRefresh, and the indicator stops once the view model clears isLoading.
    val pullRefreshState = rememberPullRefreshState(
        state.isLoading,
        onRefresh = { actionListener(CreateAssetAction.OnRefresh) }
    )

    // Non-null means the bottom sheet is shown with this data, and null hides it. Only this
    // screen's picker listener and the sheet's dismiss callback write it.
    val showBottomSheetData: MutableState<DialogData?> = remember { mutableStateOf(null) }
    // The sheet opens straight to full height. This same state object is handed to every picker
    // through DialogParams, so pickers control the sheet they are shown in.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    FenbeNiaTheme(darkTheme = darkTheme) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The Done button sends OnSave without any check here; any validation of the items is
            // left to whoever handles the action.
            TopActionBarWithNavigationIcon(
                text = state.title,
                onNavIconClicked = { actionListener(CreateAssetAction.OnBackPressed) },
                actions = {
                    IconButton(onClick = { actionListener(CreateAssetAction.OnSave) }) {
                        Icon(Icons.Default.Done, contentDescription = null)
                    }
                }
            )
            // The Box lets the refresh indicator overlay the list. pullRefresh picks up overscroll
            // from the LazyColumn inside it.
            Box(modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)) {
                AssetValuesList(
                    data = state.items,
                    dialogParams = PickerConfig.DialogParams(sheetState),
                    dialogActionListener = { action ->
                        // Picker dialogs are shown in the bottom sheet of this screen
                        if (action is PickerConfig.DefaultAction.OnOpenDialog) {
                            showBottomSheetData.value = action.data
                        } else {
                            // Any action other than opening a dialog closes the sheet first. Only
                            // a compose navigation action is also forwarded, as
                            // OnNavigateExternally with its path; other actions just close the
                            // sheet.
                            showBottomSheetData.value = null
                            (action as? PickerConfig.DefaultAction.OnComposeNavigationAction)?.let {
                                actionListener(CreateAssetAction.OnNavigateExternally(it.path))
                            }
                        }
                    },
                    actionListener = actionListener
                )
                // Placed after the list in the Box so it draws on top, centered at the top edge.
                PullRefreshIndicator(
                    refreshing = state.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = MaterialTheme.colorScheme.primary,
                )
                // Runs on every recomposition of this Box content, not only when the sheet opens.
                LogUtilities.log("show bottom sheet ${showBottomSheetData.value}")
                // The sheet exists in composition only while data is set; dismissing sets it to
                // null, which removes it. A null minHeight becomes Dp.Unspecified, which imposes
                // no minimum height.
                showBottomSheetData.value?.let { data ->
                    ModalBottomSheet(
                        onDismissRequest = { showBottomSheetData.value = null },
                        modifier = Modifier.defaultMinSize(minHeight = data.minHeight ?: Dp.Unspecified),
                        sheetState = sheetState,
                        dragHandle = data.dialogTopBar,
                        content = {
                            showBottomSheetData.value?.content?.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Each row is keyed by AssetValuesItemKey of its item, so those keys must be unique across data,
 * because LazyColumn rejects duplicate keys. For each index, an AssetValuesItemContent is built
 * from the whole list and the listeners and then invoked with that index.
 */
@Composable
fun AssetValuesList(
    data: ImmutableList<CreateAssetViewModel.ScreenItem>,
    dialogParams: PickerConfig.DialogParams,
    dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
    actionListener: (CreateAssetAction) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(data.size, key = { AssetValuesItemKey(data[it]) }) { index ->
            with(AssetValuesItemContent(data, dialogParams, dialogActionListener, actionListener)) {
                invoke(index)
            }
        }
    }
}

/**
 * The caller's modifier goes on the clickable column inside the 16dp start padding, so the tap
 * area starts after that padding. The header shows the title, the required mark and the validity
 * flag.
 */
@Composable
internal fun CustomItemUi(
    item: CreateAssetViewModel.ScreenItem.CustomItem,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = Modifier.padding(start = 16.dp)) {
        Column(modifier = modifier.clickable { onClickAction() }) {
            Column(Modifier.padding(top = 10.dp, end = 16.dp)) {
                val isValid = item.isValid()
                UIHandlerHeaderText(
                    item.title,
                    modifier = Modifier.padding(bottom = 4.dp),
                    label = true,
                    required = item.isRequired,
                    isValid = isValid
                )
                // An empty item shows NoneText. Otherwise the subtype decides the row, and the !!
                // relies on a non-empty schema or type item having its value set. A non-empty item
                // of any other CustomItem subtype shows only its header.
                if (item.isEmpty()) NoneText()
                else if (item is CreateAssetViewModel.ScreenItem.AssetSchemaItem) SchemaRow(item = item.schema!!)
                else if (item is CreateAssetViewModel.ScreenItem.AssetTypeItem) AssetTypeRow(item = item.type!!)

                // Validity is evaluated again here rather than reusing isValid, so the header and
                // the error text each call the item's check.
                if (!item.isValid()) {
                    AssetFieldErrorText()
                }
            }
            // The divider sits inside the clickable column, so it spans the tap area below the
            // content.
            DefaultDivider(Modifier.padding(top = 10.dp))
        }
    }
}

/**
 * Shows the type's 48-size icon URL scaled to 32dp and pinned to the top, then the name. The
 * name's weight with fill = false lets it take only the width it needs, wrapping within the
 * weighted row when long.
 */
@Composable
fun AssetTypeRow(item: AssetType) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        UrlImage(
            url = item.icon.url48,
            contentDescription = "object schema",
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top)
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = Modifier.weight(7.5f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .padding(vertical = 2.dp)
                        .weight(7f, fill = false),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Same layout as AssetTypeRow, but with a bundled schema drawable tinted at 60% alpha and the
 * schema key in parentheses after the name. For example, name "Hardware" with key "HW" reads
 * "Hardware (HW)". The name has the weight, so a long name wraps while the key keeps its width.
 */
@Composable
fun SchemaRow(item: AssetSchema) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_schema),
            contentDescription = "object schema",
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top),
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = Modifier.weight(7.5f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .padding(vertical = 2.dp)
                        .weight(7f, fill = false),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = "(${item.objectSchemaKey})",
                    modifier = Modifier.padding(end = 4.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Preview with a minimal state and a no-op listener. The screen applies FenbeNiaTheme again inside
 * with the same flag.
 */
@Composable
@Preview
private fun PreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        val uiState = CreateAssetViewModel.State(false, title = "Create")
        CreateAssetScreen(false, uiState, {})
    }
}

/**
 * Dark counterpart of the light preview, passing true both to the outer theme and to the screen's
 * darkTheme.
 */
@Composable
@Preview
private fun PreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        val uiState = CreateAssetViewModel.State(false, title = "Create")
        CreateAssetScreen(true, uiState, {})
    }
}
