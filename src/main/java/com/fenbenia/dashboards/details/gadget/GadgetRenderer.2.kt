package com.fenbenia.dashboards.details.gadget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

/**
 * GadgetRenderersFactory returns one implementation of this for each GadgetData, and that
 * implementation draws the gadget.
 */
interface GadgetRenderer {
    @Composable
    fun RenderGadget(
        modifier: Modifier,
        size: Size,
        itemHeightInPx: Int?,
        maxItemWidthInPx: Int?,
        isLoading: Boolean,
        scrollState: LazyListState? = null,
        parentScrollableState: ScrollableState? = null,
    )

    /**
     * messageRes is a string resource id that EmptyBox shows as the error text.
     */
    enum class GadgetErrorType(val messageRes: Int) {
        Unavailable(R.string.gagdet_empty_message),
        Offline(R.string.gagdet_offline_message),
    }
}

/**
 * Fixed-height placeholder, 200.dp unless heightModifier replaces it. It stays blank when error is
 * null, so the space is reserved even with no content.
 */
@Composable
fun EmptyBox(
    error: GadgetRenderer.GadgetErrorType?,
    isLoading: Boolean,
    onUpdate: () -> Unit,
    heightModifier: Modifier = Modifier.height(200.dp),
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Only a non-null error gets a message and a retry link. A null error leaves the box
        // empty.
        if (error != null) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(error.messageRes),
                    style = MaterialTheme.typography.bodyLarge
                        .copy(color = MaterialTheme.colorScheme.onBackground)
                )

                Spacer(Modifier.size(4.dp))

                // Retry is disabled while isLoading is true, so taps during a load never call
                // onUpdate again.
                Text(
                    text = stringResource(R.string.try_again),
                    modifier = Modifier
                        .clickable(enabled = !isLoading, onClick = { onUpdate() }),
                    style = MaterialTheme.typography.titleMedium
                        .copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                        )
                )
            }
        }
    }
}

@Preview
@Composable
private fun EmptyBoxPreviewLight() {
    // Both previews pass a null error, so they show only the blank 200.dp box in each theme.
    FenbeNiaTheme(darkTheme = false) {
        EmptyBox(null, false, {})
    }
}

@Preview
@Composable
private fun EmptyBoxPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        EmptyBox(null, false, {})
    }
}
