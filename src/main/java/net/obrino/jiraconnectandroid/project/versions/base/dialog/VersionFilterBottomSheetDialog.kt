/*
 * Shows a modal bottom sheet for choosing which version types (Unreleased, Released, Archived) to
 * filter by. It holds no selection of its own: the caller passes selectedItems and gets each tap
 * through onSelectionChanged, so the caller must rebuild the list for a row's selected icon to
 * change. BottomSheetContent lays out one row per type in a fixed order, and each row reports its
 * type whether the row or its icon is tapped.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.versions.base.dialog

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType
import net.obrino.jiraconnectandroid.project.versions.base.ui.StatusBox

@Composable
fun VersionFilterBottomSheetDialog(
    isVisible: Boolean,
    selectedItems: List<VersionType> = listOf(),
    onDismiss: () -> Unit,
    onSelectionChanged: (VersionType) -> Unit,
) {
    // When isVisible is false nothing is composed, so the sheet state is dropped; showing it again
    // starts from a fresh rememberModalBottomSheetState.
    if (isVisible) {
        val backgroundColor = MaterialTheme.colorScheme.primaryContainer
        val state = rememberModalBottomSheetState()

        // Dismissing only calls onDismiss; the caller has to set isVisible to false, or the sheet
        // stays composed.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = state,
            containerColor = backgroundColor
        ) {
            // Taps are passed straight through, so adding or removing the tapped type is up to the
            // caller.
            BottomSheetContent(selectedItems, onSelectionChanged)
        }
    }
}

@Composable
internal fun BottomSheetContent(
    selectedItems: List<VersionType> = listOf(),
    onSelectionChanged: (VersionType) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isFirst is true only for this row, giving it a 6.dp top padding instead of 20.dp.
        // Selection is checked with contains, so an empty list shows no row selected and a
        // repeated entry makes no difference.
        VersionType(
            type = VersionType.Unreleased,
            isSelected = selectedItems.contains(VersionType.Unreleased),
            isFirst = true,
            onSelectionChanged = onSelectionChanged
        )

        VersionType(
            type = VersionType.Released,
            isSelected = selectedItems.contains(VersionType.Released),
            onSelectionChanged = onSelectionChanged
        )

        VersionType(
            type = VersionType.Archived,
            isSelected = selectedItems.contains(VersionType.Archived),
            onSelectionChanged = onSelectionChanged
        )
    }
}

/**
 * Builds one row with two click targets, the whole row and the icon, and both send the same type.
 */
@Composable
private fun VersionType(
    type: VersionType,
    isSelected: Boolean,
    isFirst: Boolean = false,
    onSelectionChanged: (VersionType) -> Unit
) {
    // The interaction source is remembered so the row's ripple keeps its state across
    // recompositions.
    val interactionSourceVersion = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSourceVersion,
            indication = rememberRipple(
                bounded = true,
                color = MaterialTheme.colorScheme.onSurface
            )
        ) {
            onSelectionChanged(type)
        },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween puts the status label at the start and the selection icon at the end,
        // inside 24.dp side padding.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    top = if (isFirst) 6.dp else 20.dp,
                    bottom = 20.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label's text and colours come from the type itself, through titleRes,
            // backgroundColor() and textColor().
            StatusBox(
                text = stringResource(id = type.titleRes),
                backgroundColor = type.backgroundColor(),
                textColor = type.textColor(),
                textStyle = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.W600,
                    fontSize = 15.sp
                ),
            )

            val interactionSourceStatus = remember { MutableInteractionSource() }
            SelectableIcon(
                isSelected = isSelected,
                modifier = Modifier
                    .size(26.dp)
                    .clickable(
                        interactionSource = interactionSourceStatus,
                        indication = rememberRipple(
                            bounded = false,
                            radius = 20.dp,
                            color = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        onSelectionChanged(type)
                    }
            )
        }
    }
    // The divider sits outside the clickable Box, so it follows every row, including the last one,
    // and does not respond to taps.
    DefaultDivider()
}

@Preview(
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun VersionFilterBottomSheetDialogLight() {
    FenbeNiaTheme(darkTheme = false) {
        // Renders only the sheet content, with Unreleased selected and a no-op callback, so taps
        // in the preview change nothing.
        BottomSheetContent(listOf(VersionType.Unreleased)) {}
    }
}

@Preview(
    name = "Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun VersionFilterBottomSheetDialogDark() {
    FenbeNiaTheme(darkTheme = true) {
        // Same content as the light preview, drawn with the dark theme.
        BottomSheetContent(listOf(VersionType.Unreleased)) {}
    }
}
