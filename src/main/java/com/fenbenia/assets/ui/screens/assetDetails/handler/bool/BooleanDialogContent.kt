/*
 * Renders the body of a bottom sheet for setting a boolean asset attribute. It shows a true row, a
 * false row and, when the attribute's minimum cardinality is zero, a none row. Tapping a row
 * builds an AssetTypeAttributeWithValues and passes it to the optional listener, then calls
 * dismiss. dismiss hides the sheet and reports null to onBottomSheetSelected once the sheet is no
 * longer visible. ContentBoxRow makes each row's content tappable.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bool

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.R
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

@Composable
fun BooleanDialogContent(
    attribute: AssetTypeAttribute,
    values: ImmutableList<AssetValue>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onBottomSheetSelected: (DialogData?) -> Unit,
    attributeChangedListener: ((AssetTypeAttributeWithValues) -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same 16 dp padding and full-width modifier are shared by all three rows, so their
        // text lines up.
        val padding = 16
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding.dp, vertical = padding.dp)
        // Only the first entry of values is read, and the result always holds exactly one value.
        // When values is empty, AssetValue.empty("true") is used as the base. Either way the base
        // goes through copy("true").
        ContentBoxRow(
            onClick = {
                val assetValue = values.firstOrNull() ?: AssetValue.empty("true")
                attributeChangedListener?.invoke(
                    AssetTypeAttributeWithValues(
                        attribute,
                        listOf(assetValue.copy("true"))
                    )
                )
                dismiss(scope, sheetState, onBottomSheetSelected)
            },
            content = { ConditionRow(condition = true, modifier = modifier) }
        )
        DefaultDivider()
        // Mirrors the true row with "false". Any values after the first are left out of the list
        // handed to the listener.
        ContentBoxRow(
            onClick = {
                val assetValue = values.firstOrNull() ?: AssetValue.empty("false")
                attributeChangedListener?.invoke(
                    AssetTypeAttributeWithValues(
                        attribute,
                        listOf(assetValue.copy("false"))
                    )
                )
                dismiss(scope, sheetState, onBottomSheetSelected)
            },
            content = { ConditionRow(condition = false, modifier = modifier) }
        )
        DefaultDivider()
        // An optional attribute may also be cleared
        if (attribute.minimumCardinality == 0) {
            // An empty list clears the attribute. If the listener is null, a tap only closes the
            // sheet.
            ContentBoxRow(
                onClick = {
                    attributeChangedListener?.invoke(
                        AssetTypeAttributeWithValues(
                            attribute,
                            listOf()
                        )
                    )
                    dismiss(scope, sheetState, onBottomSheetSelected)
                },
                content = {
                    Text(
                        stringResource(R.string.common_words_none),
                        modifier = modifier,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * hide is suspending, so it runs in the given scope. invokeOnCompletion runs whether the hide
 * finishes or is cancelled.
 */
private fun dismiss(
    scope: CoroutineScope,
    sheetState: SheetState,
    onBottomSheetSelected: (DialogData?) -> Unit
) {
    // Once the sheet has finished hiding, report that nothing is shown any more
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // If the hide was interrupted and the sheet is still showing, onBottomSheetSelected is not
        // told to clear the dialog.
        if (!sheetState.isVisible) {
            onBottomSheetSelected(null)
        }
    }
}

/**
 * The click target is the Box, which sizes to its content. Rows are full width only because their
 * content's modifier fills the width.
 */
@Composable
private fun ContentBoxRow(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
