/*
 * Renders a pull-to-refresh list of asset schemas from a view-model state and reports every user
 * intent as a SchemaListAction through one listener. AssetsSchemaListScreen reads schema,
 * isLoading and title from the state. It wires the refresh gesture and the toolbar's navigation
 * icon to the listener, and hands the list to SchemaList, which emits one AssetsSchema row per
 * item. Each row shows the schema name, its objectSchemaKey in parentheses and its objectCount in
 * a rounded badge, and is clickable only when a click callback is supplied. Two previews render
 * the screen with fake data in the light and dark themes.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.assets.ui.screens.children.schema

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R
import com.fenbenia.assets.repository.assets.remote.fake.getFakeSchemaList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema

/**
 * Data comes in only through state and events leave only through actionListener, so the only state
 * this screen holds itself is the pull-refresh state.
 */
@Composable
fun AssetsSchemaListScreen(
    state: AssetsSchemaListViewModel.State,
    isDarkMode: Boolean = false,
    actionListener: (SchemaListAction) -> Unit
) {
    val schema = state.schema
    val isLoading = state.isLoading
    val title = state.title

    // refreshing follows isLoading, so the indicator stays visible until the caller's state sets
    // isLoading back to false; onRefresh only emits OnRefresh and does not change loading itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { actionListener(SchemaListAction.OnRefresh) }
    )

    // The Box layers the indicator over the column, and because PullRefreshIndicator is declared
    // after the Column it draws on top of the toolbar and list.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        Column {
            TopActionBarWithNavigationIcon(
                text = title,
                onNavIconClicked = {
                    actionListener(SchemaListAction.OnBackPressed)
                }
            )
            SchemaList(
                list = schema,
                onSchemaClicked = {
                    actionListener(SchemaListAction.OnSchemaClicked(it))
                }
            )
        }

        // The indicator gets the same isLoading value and state object as the gesture, so it shows
        // both for pulls and for loads the caller starts some other way.
        PullRefreshIndicator(
            isLoading,
            pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * With the default null callback the rows are built without click handling; the screen above
 * always passes a callback.
 */
@Composable
private fun SchemaList(
    list: ImmutableList<AssetSchema>,
    onSchemaClicked: ((schema: AssetSchema) -> Unit)? = null
) {
    LazyColumn {
        // Items are laid out by position, and an empty list leaves only the toolbar visible.
        items(list) {
            AssetsSchema(
                schema = it,
                onSchemaClicked = onSchemaClicked
            )
        }
    }
}

@Composable
internal fun AssetsSchema(
    schema: AssetSchema,
    onSchemaClicked: ((schema: AssetSchema) -> Unit)? = null,
) {
    // remember keeps one interaction source across recompositions, so an in-progress press and its
    // ripple are not reset when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    var modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.primaryContainer)
    // clickable is chained after background, so the ripple draws over the container colour; with
    // no callback the row has neither a ripple nor click semantics.
    if (onSchemaClicked != null) {
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(
                bounded = true,
                color = MaterialTheme.colorScheme.onSurface
            ),
            onClick = { onSchemaClicked(schema) }
        )
    }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 16.dp)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Aligning the icon to the top keeps it beside the first line when a long name wraps
            // onto several lines.
            Icon(
                painter = painterResource(id = R.drawable.ic_schema),
                contentDescription = "object schema",
                modifier = Modifier
                    .size(size = 32.dp)
                    .align(alignment = Alignment.Top),
                tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the only weighted child beside the unweighted badge, so it takes all the
                // width the badge leaves. Inside it, the key text is measured first and the name
                // gets the rest with fill = false. A long name therefore wraps or shrinks, while
                // the "(KEY)" text stays whole right after it.
                Row(
                    modifier = Modifier.weight(7.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 8.dp)
                            .padding(vertical = 4.dp)
                            .weight(7f, fill = false),
                        text = schema.name,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Text(
                        modifier = Modifier
                            .padding(end = 4.dp),
                        text = "(${schema.objectSchemaKey})",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Badge background is onBackground at 25% alpha with 16dp corners, giving a pill
                // shape around the count.
                Box(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .background(
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f),
                            shape = RoundedCornerShape(16.dp)
                        ),
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        text = schema.objectCount.toString(),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
        // The divider is placed in the outer Box rather than the Row, aligned to the bottom start
        // and inset 18dp, so it overlays the row's bottom edge instead of adding height.
        DefaultDivider(
            modifier = Modifier
                .padding(start = 18.dp)
                .align(alignment = Alignment.BottomStart)
        )
    }
}

/**
 * Both previews pass isLoading = false and a no-op listener, so the list renders without the
 * refresh indicator and clicks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ScreenPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        AssetsSchemaListScreen(
            state = AssetsSchemaListViewModel.State(
                getFakeSchemaList().toImmutableList(),
                false,
                "test title"
            ),
            isDarkMode = false
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
private fun ScreenPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        AssetsSchemaListScreen(
            state = AssetsSchemaListViewModel.State(
                getFakeSchemaList().toImmutableList(),
                false,
                "test title"
            ),
            isDarkMode = true
        ) {}
    }
}
