/*
 * Builds a Material 3 modal bottom sheet driven by a DialogData value, plus reusable header
 * composables for it. BaseModalBottomSheet measures its own rendered height and compares it with
 * the screen height. When the sheet fills the screen and the data asks for the ACTIVITY_LIKE
 * style, it drops the rounded corners and uses a full-screen toolbar header. Otherwise it uses a
 * compact drag-handle header. Either header is placed in the sheet's dragHandle slot, so it sits
 * above the caller's content, and previews render the headers in light and dark themes.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseModalBottomSheet(
    data: DialogData?,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded state, with no
    // half-height stop in between.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Measured sheet height in whole dp, set by onSizeChanged below; writing it causes
    // recomposition. It starts at 0, so the first frame is never treated as full-screen.
    var height by remember { mutableStateOf(0) }
    // screenHeightDp is in dp, the same unit as height, so the two can be compared directly.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val density = LocalDensity.current

    // A null data or null minHeight becomes Dp.Unspecified, meaning no minimum. The size callback
    // converts pixels to dp and truncates; for example, 2400 px at density 3 gives 800 dp.
    val modifier = Modifier.defaultMinSize(minHeight = data?.minHeight ?: Dp.Unspecified)
        .onSizeChanged { height = with(density) { it.height.toDp().value.toInt() } }

    // Both conditions must hold. A sheet that reaches the screen height with any other style keeps
    // the bottom-sheet look, and null data is never full-screen because the style comparison
    // fails.
    val isFullScreen = height >= screenHeightDp && data?.topBarStyle == DialogData.Style.ACTIVITY_LIKE
    // RectangleShape removes the rounded top corners, which would otherwise show at the screen
    // edge when the sheet covers the whole screen.
    val shape: Shape = if (isFullScreen) RectangleShape else BottomSheetDefaults.ExpandedShape
    // A top bar supplied in data wins over the default. Only the full-screen default gets
    // onDismiss, so its navigation icon can close the sheet; the compact default has no close
    // action of its own.
    val topBar = if (isFullScreen) {
        data?.dialogFullScreenTopBar ?: @Composable { DefaultFullScreenTopBar(title = data?.title, onDismiss = onDismiss) }
    } else {
        data?.dialogTopBar ?: @Composable { DefaultBottomSheetTopBar(title = data?.title) }
    }
    // onDismissRequest runs when the user swipes the sheet down or taps the scrim, and the
    // caller's onDismiss is expected to remove the sheet.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = state,
        shape = shape,
        dragHandle = topBar
    ) {
        // With null data or null content, the sheet shows only its header.
        data?.content?.invoke()
    }
}

@Composable
fun DefaultFullScreenTopBar(
    title: String?,
    onDismiss: () -> Unit
) {
    // A null title is shown as an empty toolbar title rather than omitting the toolbar.
    TopActionBarWithNavigationIcon(
        text = title ?: "",
        onNavIconClicked = { onDismiss() }
    )
}

@Composable
fun DefaultBottomSheetTopBar(title: String?, message: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 40×6 dp pill with 3 dp corners, drawn at 80% alpha, that looks like a drag handle
        // because this header replaces the sheet's built-in handle.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(6.dp)
                .background(
                    color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.8f),
                    shape = RoundedCornerShape(3.dp)
                )
        )
        // Title and message are each added only when non-null, so a header with neither shows just
        // the pill.
        title?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
        message?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}

/**
 * Header row with a cancel icon, an optional centered title and a done label. The weights 2, 12
 * and 2 split the width 1/8, 3/4 and 1/8; with no title only 2 and 2 remain, so each side takes
 * half.
 */
@Composable
fun BottomSheetConfirmationTopBar(
    title: String?,
    isDoneEnabled: Boolean,
    onDone: () -> Unit,
    onCancel: () -> Unit,
    message: String? = null,
    doneText: String = stringResource(id = R.string.done),
    imageVector: ImageVector = Icons.Outlined.Close,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Done & Cancel Button; Title
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The icon itself is the click target for onCancel, and its content description is the
            // fixed text "Cancel" whatever the icon is.
            Box(modifier = Modifier.weight(2f)) {
                Image(
                    imageVector = imageVector,
                    contentDescription = "Cancel",
                    modifier = Modifier.clickable(onClick = { onCancel() }),
                    colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.primary)
                )
            }
            if (title != null) {
            Box(modifier = Modifier.weight(12f)) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
            // The done label ignores clicks while isDoneEnabled is false, but its color stays the
            // same, so the disabled state is not shown visually.
            Text(
                text = doneText,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(2f)
                    .clickable(enabled = isDoneEnabled) {
                        onDone()
                    }
            )
        }
        // The optional message goes below the whole row, centered by the column.
        if (message != null) {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

/**
 * Dialog-style variant: a left-aligned title and message, then a pair of outlined buttons pushed
 * to the end edge.
 */
@Composable
fun BottomSheetConfirmationTopBar2(
    title: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    message: String? = null,
    positiveText: String = stringResource(id = R.string.ok_button_text),
    negativeText: String = stringResource(id = R.string.action_cancel),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
        if (message != null) {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // align(Alignment.End) moves the button row to the right of the column, while the start
        // arrangement keeps the two buttons next to each other.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 24.dp, end = 12.dp, bottom = 24.dp)
        ) {
            // Cancel comes first and confirm second, separated by 16 dp start padding on the
            // confirm button.
            OutlinedConfirmationButton(
                action = onCancel,
                negativeText = negativeText,
            )
            // The helper's text parameter receives whatever label is passed; here it carries the
            // positive label.
            OutlinedConfirmationButton(
                modifier = Modifier
                    .padding(start = 16.dp),
                action = onConfirm,
                negativeText = positiveText,
            )
        }
    }
}
/**
 * Outlined button with 16 dp corners and a 1 dp onSurface border, using primary-colored
 * titleMedium text. It calls action on each click.
 */
@Composable
private fun OutlinedConfirmationButton(
    action: () -> Unit,
    negativeText: String,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        onClick = { action() },
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.onSurface),
    ) {
        Text(
            text = negativeText,
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary),
        )
    }
}

//region PREVIEW
@Preview
@Composable
private fun DefaultBottomSheetTopBarPreview() {
    // Shows the compact header with a resource title and a message in the light theme.
    FenbeNiaTheme(darkTheme = false) {
        //region Content
        DefaultBottomSheetTopBar(stringResource(R.string.action_cancel), "message")
        //endregion
    }
}

@Preview
@Composable
private fun BottomSheetConfirmationTopBarPreview() {
    // Shows the confirmation header with done enabled and no-op callbacks.
    FenbeNiaTheme(darkTheme = false) {
        //region Content
        BottomSheetConfirmationTopBar(stringResource(R.string.action_cancel), true, {}, {}, "message", doneText = "Done")
        //endregion
    }
}

@Preview
@Composable
private fun BottomSheetConfirmationTopBar2Preview() {
    // Shows the two-button header in the light theme.
    FenbeNiaTheme(darkTheme = false) {
        //region Content
        BottomSheetConfirmationTopBar2(stringResource(R.string.action_cancel), {}, {}, "message")
        //endregion
    }
}

@Preview
@Composable
private fun BottomSheetConfirmationTopBar2PreviewDark() {
    // The same two-button header in the dark theme, to check contrast of the border and text
    // colors.
    FenbeNiaTheme(darkTheme = true) {
        //region Content
        BottomSheetConfirmationTopBar2(stringResource(R.string.action_cancel), {}, {}, "message")
        //endregion
    }
}
//endregion
