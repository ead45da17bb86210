package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.fenbenia.assets.ui.screens.assetDetails.handler.NoneText
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

/**
 * Composable function to render each item in the list of asset attributes the one usually shown in the detail page.
 *
 * This function handles rendering different types of items in the asset attributes list,
 * including asset type attributes, attachments, references, asset data, linked issues headers,
 * linked issue, and linked issues footers. It also sets up the appropriate click handlers for
 * interactive elements within the list.
 *
 * The function is expected to be used as part of a [LazyColumn] or similar component.
 *
 * @param items The list of items representing different elements in the asset attributes list.
 * @param dialogParams Parameters used for configuring and displaying dialogs within the composable.
 * @param onBottomSheetSelected Callback function invoked when an item from the bottom sheet is selected.
 * @param viewModel The ViewModel responsible for handling the composable's data and interactions.
 * @param fullScreenNavController Navigation controller for handling full-screen navigation actions.
 */
class AssetAttributesListItem(
    private val items: List<AssetDetailsViewModel.ScreenItem>,
    private val dialogParams: PickerConfig.DialogParams,
    private val fullScreenNavController: NavHostController,
    private val onBottomSheetSelected: (DialogData) -> Unit,
    private val viewModel: AssetDetailsViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Implementing the composable function type lets an instance be passed directly as a lazy
     * list's item content.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reading outside the list throws IndexOutOfBoundsException, so the lazy list's item count
        // must equal items.size.
        val item = items[index]

        // Each item type has its own branch, and a type not listed here renders nothing.
        if (item is AssetDetailsViewModel.ScreenItem.AssetTypeWithHandler) {
            item.handler.Attribute(
                item.assetTypeAttribute,
                item.values,
                dialogParams,
                PickerActionHandler(
                    onBottomSheetSelected,
                    fullScreenNavController
                )
            )
        } else if (item is AssetDetailsViewModel.ScreenItem.AttachmentsContainer) {
            // An empty attachment list emits nothing, leaving an empty slot in the list rather
            // than an empty section.
            if (item.attachments.isNotEmpty()) {
                // LocalContext can only be read during composition, so it is captured here and
                // handed to the click handler that runs later.
                val context = LocalContext.current
                AssetAttachments(item, AttachmentClickHandler(viewModel, context))
            }
        } else if (item is AssetDetailsViewModel.ScreenItem.References) {
            // An empty reference map emits nothing, in the same way as empty attachments.
            if (item.referenceMap.isNotEmpty()) {
                References(item.referenceMap, item.type, fullScreenNavController)
            }
        } else if (item is AssetDetailsViewModel.ScreenItem.AssetData) {
            AssetHeader(item)
        } else if (item is AssetDetailsViewModel.ScreenItem.LinkedIssuesHeader) {
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val textStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp
                )

                HeaderText(
                    "Linked Issues",
                    Modifier.padding(top = 12.dp, end = 16.dp),
                    textStyle
                )
                // With zero linked issues, the header alone shows the "none" placeholder, since no
                // LinkedIssue items follow it.
                if (item.issuesCount == 0) {
                    NoneText()
                }
            }
        } else if (item is AssetDetailsViewModel.ScreenItem.LinkedIssue) {
            val context = LocalContext.current
            Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
                LinkedIssue(item.issue, IssueOpenHandler(context))
            }
        } else if (item is AssetDetailsViewModel.ScreenItem.LinkedIssuesFooter) {
            // The context is captured during composition for the same reason as above, because the
            // click runs outside it.
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, end = 16.dp, bottom = 14.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                // The enclosing Box fills the width, so CenterEnd pins "See all" to the right
                // edge.
                Text(
                    "See all",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            onClick = SeeAllIssuesAction(
                                viewModel,
                                context
                            )
                        ),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.titleMedium

                )
            }
        }
    }
}
