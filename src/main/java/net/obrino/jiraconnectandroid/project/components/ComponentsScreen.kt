/*
 * Shows a project's components as a pull-to-refresh list of clickable rows, fed by a
 * ComponentsViewModel. ComponentsScreen collects the view model's state flows and passes the
 * component list to ComponentsList, which lays out one Component row per item. The pull gesture
 * calls viewModel.update(), and the isLoading flag drives the spinner. The file also holds a
 * switch colour builder, a dark-mode switch row, fake sample data, and light and dark previews of
 * the list.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.entity.AvatarUrls
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentUserData

/**
 * Sample component used only by getComponentsFakeData. Copies of it change just the name, so every
 * fake row keeps id "1", the same lead and the same project.
 */
val mockComponent = ProjectComponentData(
    id = "1",
    description = "some description 1",
    name = "Component 1",
    lead = ProjectComponentUserData(
        accountId = "accountId",
        name = "name",
        key = "key",
        displayName = "John Doe",
        avatarUrls = AvatarUrls("https://www.gravatar.com/avatar/00000000000000000000000000000000?d=mm&s=48")
    ),
    assigneeType = AssigneeType.UNASSIGNED,
    realAssigneeType = "UNASSIGNED",
    project = "SP",
    projectId = 10000
)

/**
 * When onClickAction is null, rows still show the ripple on tap but nothing else happens. The
 * collected state is read with delegates, so any change to these flows recomposes this screen.
 */
@Composable
fun ComponentsScreen(viewModel: ComponentsViewModel, onClickAction: ((ProjectComponentData) -> Unit)? = null) {
    val darkTheme by viewModel.darkTheme.collectAsState()
    val components by viewModel.components.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // The refresh state reads isLoading as its refreshing flag. The indicator therefore spins only
    // while the view model reports loading, however long the update() call itself takes.
    val pullRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = { viewModel.update() })

    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The list is converted to an ImmutableList on every recomposition so that ComponentsList
        // gets a stable, read-only parameter type.
        ComponentsList(components.toImmutableList(), onClickAction)

        // Placed after the list inside the same Box, so it is drawn on top of the rows, aligned to
        // the top centre.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
internal fun ComponentsList(
    data: ImmutableList<ProjectComponentData>,
    onSelected: ((ProjectComponentData) -> Unit)? = null
) {
    LazyColumn {
        // No key is given, so rows are identified by their position in the list. The fake
        // components all share id "1", so that id could not serve as a key anyway.
        items(data) { component ->
            Component(onSelected, component)
        }
    }
}

@Composable
internal fun Component(onSelected: ((ProjectComponentData) -> Unit)?, component: ProjectComponentData) {
    // Remembered so that the row keeps the same interaction source across recompositions, which
    // keeps the ripple state tied to that row.
    val interactionSource = remember { MutableInteractionSource() }
    val modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.primaryContainer)
        .clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(
                bounded = true,
                color = MaterialTheme.colorScheme.onSurface
            )
        ) {
            // With a null callback, the safe call makes the click consume the tap and do nothing.
            onSelected?.invoke(component)
        }
    // The background and click area come before this padding in the modifier chain, so they span
    // the full width. The text and the divider are both inset 24dp from the start.
    Column(modifier = modifier.padding(start = 24.dp)) {
        Column(modifier = Modifier
            .padding(end = 24.dp)
            .padding(vertical = 16.dp)) {
            Text(
                text = component.name,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // A 1dp line at half opacity in the onBackground colour. It runs from the 24dp inset to
        // the right edge and separates each row from the next.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .alpha(0.5f)
                .background(MaterialTheme.colorScheme.onBackground),
        )
    }
}

/**
 * With the defaults, both tracks use the secondary colour, so checked and unchecked differ only in
 * thumb and border colours (onSecondaryContainer versus secondaryContainer). Callers can override
 * any single colour.
 */
@Composable
fun getSwitchColors(
    uncheckedTrackColor: Color = MaterialTheme.colorScheme.secondary,
    checkedTrackColor: Color = MaterialTheme.colorScheme.secondary,
    uncheckedBorderColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    checkedBorderColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    uncheckedThumbColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    checkedThumbColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor,
    checkedBorderColor = checkedBorderColor,
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor,
    uncheckedBorderColor = uncheckedBorderColor,
)

/**
 * The switch position comes only from isDarkMode. Toggling it just reports the new value through
 * the callback, so the switch flips only if the caller passes back an updated isDarkMode.
 */
@Composable
fun DarkThemeSwitch(
    modifier: Modifier = Modifier,
    isDarkMode: Boolean,
    onDarkModeSwitchChanged: ((Boolean) -> Unit)? = null,
    textColor: Color = MaterialTheme.colorScheme.onSecondary,
    colors: SwitchColors,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text("Darkness", Modifier.padding(end = 8.dp), color = textColor)
        Switch(isDarkMode, onCheckedChange = { onDarkModeSwitchChanged?.invoke(it) }, colors = colors)
    }
}

/**
 * Renders the fake list in the light theme.
 */
@Preview
@Composable
private fun ComponentsListPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        ComponentsList(getComponentsFakeData().toImmutableList())
    }
}

/**
 * Renders the same fake list in the dark theme.
 */
@Preview
@Composable
private fun ComponentsListPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        ComponentsList(getComponentsFakeData().toImmutableList())
    }
}

/**
 * Returns four entries that differ only in name, "Component 1" through "Component 4". The first
 * entry is mockComponent itself rather than a copy.
 */
@Suppress("SpellCheckingInspection")
internal fun getComponentsFakeData(): List<ProjectComponentData> {
    val component1 = mockComponent
    val component2 = mockComponent.copy(name = "Component 2")
    val component3 = mockComponent.copy(name = "Component 3")
    val component4 = mockComponent.copy(name = "Component 4")

    return listOf(component1, component2, component3, component4)
}
