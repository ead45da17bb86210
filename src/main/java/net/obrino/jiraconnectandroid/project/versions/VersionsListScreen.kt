/*
 * Shows a project's versions as a pull-to-refresh list with a type-filter bottom sheet, all driven
 * by state flows from VersionsViewModel. VersionsListScreen collects the items, loading flag,
 * sheet visibility and current filter, and routes user actions back to the view model: a pull
 * calls update, a row tap calls onSelected, and the sheet calls hideFilterDialog or
 * changeFilterSelection. Each row is drawn by Version. A row shows the name, a status badge, an
 * optional description, the formatted start and release dates, and a segmented progress bar. The
 * bar's segment widths come from the status percentages, used as layout weights. Light and dark
 * previews render the list from fake data.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.versions

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.statusDoneContainer
import net.obrino.jiraconnectandroid.core.compose.theme.statusInProgressContainer
import net.obrino.jiraconnectandroid.core.compose.theme.statusTodoContainer
import net.obrino.jiraconnectandroid.core.compose.theme.statusUndefinedContainer
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType
import net.obrino.jiraconnectandroid.project.versions.base.data.getFakeVersionsData
import net.obrino.jiraconnectandroid.project.versions.base.dialog.VersionFilterBottomSheetDialog
import net.obrino.jiraconnectandroid.project.versions.base.ui.StatusBox

@Composable
fun VersionsListScreen(viewModel: VersionsViewModel) {
    // The initial empty list is shown until the items flow first emits.
    val items by viewModel.items.collectAsState(listOf())
    // No initial value is passed, so isLoading must be a StateFlow, which supplies its own current
    // value.
    val isLoading by viewModel.isLoading.collectAsState()

    // The indicator stays shown while isLoading is true, and releasing a pull calls
    // viewModel.update().
    val state = rememberPullRefreshState(isLoading, { viewModel.update() })
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(state)
    ) {
        // Converting to ImmutableList gives VersionsList a parameter type that Compose treats as
        // stable. The conversion runs again on every recomposition of this Box.
        VersionsList(items.toImmutableList(), { viewModel.onSelected(it) })
        // Declared after the list inside the Box, so it draws on top of the list, pinned to the
        // top centre.
        PullRefreshIndicator(
            isLoading,
            state,
            Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary
        )

        // Sheet visibility and the selected filter live in the view model, so the sheet is shown
        // or hidden only through hideFilterDialog and the other view model calls.
        val isBottomSheetVisible by viewModel.isBottomSheetVisible.collectAsState()
        val typeFilter by viewModel.typeFilter.collectAsState()
        VersionFilterBottomSheetDialog(isBottomSheetVisible,
            typeFilter,
            { viewModel.hideFilterDialog() },
            { viewModel.changeFilterSelection(it) }
        )
    }
}

/**
 * Renders one Version row per item. onSelected is passed through unchanged, so a null callback
 * makes every row non-clickable.
 */
@Composable
internal fun VersionsList(list: ImmutableList<VersionData>, onSelected: ((model: VersionData) -> Unit)?) {
    LazyColumn {
        items(list) { item ->
            Version(item, onSelected = onSelected)
        }
    }
}

/**
 * With fullVersion set to true, the two-line limit on the name and description is lifted. With a
 * null onSelected, the row gets no click handling or ripple.
 */
@Composable
fun Version(component: VersionData, fullVersion: Boolean = false, onSelected: ((model: VersionData) -> Unit)? = null) {
    // Remembered so the ripple keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // The background is applied before clickable, so the ripple draws over the container colour.
    val clickableModifier = Modifier
        .background(MaterialTheme.colorScheme.primaryContainer)
        .clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
            onClick = { onSelected?.invoke(component) }
        )

    // Only the background is kept when there is no callback, so the row exposes no click
    // semantics.
    val containerModifier = if (onSelected == null) {
        Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
    }
    else {
        clickableModifier
    }

    Column(modifier = containerModifier) {
        Column(modifier = Modifier.padding(horizontal = 14.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes 70% of the row width. SpaceBetween pushes the status badge to the
                // end within the remaining 30%.
                Text(
                    text = component.name,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                    maxLines = if (fullVersion) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis
                )

                // The badge's label resource and colours all come from the VersionType returned by
                // getType().
                component.getType().let { status ->
                    StatusBox(
                        text = stringResource(status.titleRes),
                        backgroundColor =  status.backgroundColor(),
                        textColor = status.textColor()
                    )
                }

            }

            // An empty description is replaced by an 8dp spacer, so the date lines still sit below
            // the header with a gap.
            if (component.description.isNotEmpty()) {
                Text(
                    text = component.description,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = if (fullVersion) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            else {
                Spacer(Modifier.height(8.dp))
            }

            // Each date line is drawn only when format() returns non-null. Otherwise the line is
            // left out entirely.
            component.startDate.format()?.let { startDate ->
                Text(
                    text = "${stringResource(R.string.version_start_date)}: $startDate",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            component.releaseDate.format()?.let { releaseDate ->
                Text(
                    text = "${stringResource(R.string.version_release_date)}: $releaseDate",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // A version with no issues (totalCount of 0) gets no progress bar and no 16dp gap
            // above it.
            if (component.status.totalCount != 0) {
                Spacer(modifier = Modifier.height(16.dp))
                // The bar is 8dp tall, full width and clipped to rounded ends. Segments run left
                // to right: unmapped, to do, in progress, complete.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .height(8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights are relative, so each segment's width is its fraction of the sum of
                    // the non-zero fractions. For example, with unmapped 0, to do 0.2, in progress
                    // 0.3 and complete 0.5, the unmapped segment is skipped and the rest get 20%,
                    // 30% and 50% of the width.
                    StatusRowItemWrapper(component.status.unMappedPercentage) {
                        StatusRowItem(
                            modifier = Modifier.weight(component.status.unMappedPercentage),
                            color = MaterialTheme.colorScheme.statusUndefinedContainer
                        )
                    }
                    StatusRowItemWrapper(component.status.toDoPercentage) {
                        StatusRowItem(
                            modifier = Modifier.weight(component.status.toDoPercentage),
                            color = MaterialTheme.colorScheme.statusTodoContainer
                        )
                    }
                    StatusRowItemWrapper(component.status.inProgressPercentage) {
                        StatusRowItem(
                            modifier = Modifier.weight(component.status.inProgressPercentage),
                            color = MaterialTheme.colorScheme.statusInProgressContainer
                        )
                    }
                    StatusRowItemWrapper(component.status.completePercentage) {
                        StatusRowItem(
                            modifier = Modifier.weight(component.status.completePercentage),
                            color = MaterialTheme.colorScheme.statusDoneContainer
                        )
                    }
                }
            }
        }
        // Placed outside the padded inner column, so the divider spans the full row width.
        DefaultDivider(modifier = Modifier.padding(top = 12.dp))
    }
}

// Zero weights are not allowed, so empty segments are skipped entirely
@Composable
private fun StatusRowItemWrapper(fraction: Float, content: @Composable () -> Unit) {
    // The comparison is exact, so only a fraction of exactly 0f is skipped. Any tiny positive
    // value still produces a segment.
    if (fraction != 0f) {
        content()
    }
}

@Composable
private fun StatusRowItem(
    modifier: Modifier = Modifier,
    color: Color
) {
    // Height fills the bar's 8dp, and the width comes entirely from the weight passed in by the
    // caller.
    Box(modifier = modifier
        .fillMaxHeight()
        .background(color)
    )
}

/*
 *****************************************************************************************************************
 * -- PREVIEWS ---------------------------------------------------------------------------------------------------
 *****************************************************************************************************************
 */

@Preview
@Composable
private fun PreviewVersionsListLight() {
    // false selects the light theme. The empty callback keeps the rows clickable, with a ripple,
    // but does nothing.
    FenbeNiaTheme(false) {
        Surface {
            VersionsList(getFakeVersionsData().toImmutableList(), {})
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewVersionsListDark() {
    // true selects the dark theme, matching the night-mode uiMode on this preview.
    FenbeNiaTheme(true) {
        Surface {
            VersionsList(getFakeVersionsData().toImmutableList(), {})
        }
    }
}
