/*
 * Shows the details of one project version and sends the user's taps back to a view model.
 * ProjectVersionDetailsScreen collects the view model's theme flag, version and menu actions as
 * Compose state, and draws only an empty background until a version has been emitted.
 * VersionDetailsContent builds one scrolling column: a top bar with back navigation and an
 * overflow menu of actions, the shared Version summary, then one issue-count row per status
 * category. A menu pick goes to onActionSelected and a status-row tap goes to onStatusSelected,
 * each carrying the chosen item.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.versions.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.collections.emptyList

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.CircularCountIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.OverflowMenu
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ToolbarMenuRow
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusData
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.versions.Version
import net.obrino.jiraconnectandroid.project.versions.base.data.getMockVersionData

@Composable
fun ProjectVersionDetailsScreen(viewModel: ProjectVersionDetailsViewModel, onBackPressed: () -> Unit) {
    // Each collected value is read during composition, so every new emission from the view model
    // recomposes the screen.
    val darkMode = viewModel.darkTheme.collectAsState()
    val version = viewModel.version.collectAsState()
    // The actions come from a flow with an empty initial list, so the overflow menu cannot open
    // until the first list is emitted.
    val menuActions = viewModel.actions.collectAsState(initial = emptyList())

    FenbeNiaTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // While the version is null, nothing is drawn inside the Surface except its background
            // colour.
            version.value?.let {
                VersionDetailsContent(
                    version = it,
                    isDarkMode = darkMode.value,
                    actions = menuActions.value,
                    onActionSelected = { action -> viewModel.onActionSelected(action) },
                    onDarkModeChanged = { isOn -> viewModel.changeDarkMode(isOn) },
                    onBackPressed = onBackPressed,
                    onStatusClick = { status -> viewModel.onStatusSelected(status) }
                )
            }
        }
    }
}

@Composable
fun VersionDetailsContent(
    version: VersionData,
    isDarkMode: Boolean,
    actions: List<ProjectVersionDetailsViewModel.Action> = emptyList(),
    onActionSelected: (ProjectVersionDetailsViewModel.Action) -> Unit = {},
    onDarkModeChanged: (Boolean) -> Unit = {},
    onBackPressed: () -> Unit = {},
    onStatusClick: (VersionStatusData) -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The overflow menu stores `it && actions.isNotEmpty()`, so a request to open it with no
        // actions leaves it closed, while a request to close it always works. Choosing a row runs
        // onActionSelected first and then collapses the menu.
        TopActionBarWithNavigationIcon(
            text = version.name,
            onNavIconClicked = onBackPressed,
            actions = {
                var expandedMenu = remember { mutableStateOf(false) }

                OverflowMenu(MaterialTheme.colorScheme.onSecondary, isExpanded = expandedMenu.value, onExpandedChanged = { expandedMenu.value = it && actions.isNotEmpty() }) {
                    Column {
                        // The isFirst and isLast flags compare each action with the list's first
                        // and last elements by equality. Each row's click lambda is remembered
                        // under its three keys, so it is rebuilt only when one of them changes.
                        actions.map { action ->
                            ToolbarMenuRow(
                                text = stringResource(id = action.titleRes),
                                onClick = remember(onActionSelected, action, expandedMenu) { { onActionSelected(action); expandedMenu.value = false } },
                                isEnabled = action.enabled,
                                isFirst = actions.firstOrNull() == action,
                                isLast = actions.lastOrNull() == action
                            )
                        }
                    }
                }
            }
        )

        Version(
            component = version,
            fullVersion = true
        )

        // The status rows sit below the summary inside the same scrolling column.
        VersionAdditionalInfo(version, onStatusClick)
    }
}

/**
 * The rows always appear in the order done, in progress, to do. The unmapped row is added only
 * when its count is non-zero: a count of 0 hides it and a count of 3 shows it. Every row passes
 * its own VersionStatusData to the shared onClick.
 */
@Composable
private fun VersionAdditionalInfo(data: VersionData, onClick: (status: VersionStatusData) -> Unit) {
    val complete = data.status.complete
    VersionIssueCountRow(complete, stringResource(id = R.string.common_statuscategory_done), onClick)
    VersionIssueCountRow(data.status.inProgress, stringResource(id = R.string.common_statuscategory_indeterminate), onClick)
    VersionIssueCountRow(data.status.toDo, stringResource(id = R.string.common_statuscategory_new), onClick)
    if (data.status.unmapped.count != 0) {
        VersionIssueCountRow(data.status.unmapped, stringResource(id = R.string.common_statuscategory_undefined), onClick)
    }
}

@Composable
private fun VersionIssueCountRow(data: VersionStatusData, title: String, onClick: (status: VersionStatusData) -> Unit) {
    // The interaction source is remembered per row, so the ripple keeps its press state across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The clickable modifier wraps the whole column, so both the padded row and its divider
    // respond to a tap with a bounded ripple.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.onSurface,
                ),
                onClick = { onClick(data) }
            )
    ) {
        // SpaceBetween pushes the title to the start and the count indicator to the end of the
        // full-width row.
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title, color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // The count is passed on as it is, so the three main categories still show a row when
            // their count is 0.
            CircularCountIndicator(data.count)
        }

        DefaultDivider()
    }
}


/**
 * The preview uses mock data, a no-op status callback and the default empty action list, so its
 * overflow menu stays closed.
 */
@Preview
@Composable
fun VersionDetailsContentLight() {
    FenbeNiaTheme(darkTheme = false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            VersionDetailsContent(version = getMockVersionData(), isDarkMode = false, onStatusClick = {})
        }
    }
}

/**
 * This preview matches the light one but forces the dark theme.
 */
@Preview
@Composable
fun VersionDetailsContentDark() {
    FenbeNiaTheme(darkTheme = true) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            VersionDetailsContent(version = getMockVersionData(), isDarkMode = true, onStatusClick = {})
        }
    }
}
